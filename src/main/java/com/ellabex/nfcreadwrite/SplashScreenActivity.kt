/*
 * Shows this screen for one second, then opens LoginActivity and finishes itself.
 */
package com.ellabex.nfcreadwrite

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

class SplashScreenActivity : AppCompatActivity() {
    private var mNfcAdapter: NfcAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler().postDelayed({
            val homeIntent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
            startActivity(homeIntent)
            // Finishing takes the splash screen off the back stack, so Back from the login screen
            // does not return to it.
            finish()
        }, 1000)
    }

}
