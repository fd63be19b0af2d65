package com.ellabex.nfcreadwrite

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sylanor.nfc.databinding.ActivityMenuBinding

/**
 * The screen after login: Dock Audit opens the packing list screen, NFC Tag the customer
 * selection.
 */
class MenuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnDockAudit.setOnClickListener {
            startActivity(Intent(this, DisplayDockAuditActivity::class.java))
        }
        binding.btnNfcTag.setOnClickListener {
            startActivity(Intent(this, CustomerSelectionActivity::class.java))
        }
    }
}
