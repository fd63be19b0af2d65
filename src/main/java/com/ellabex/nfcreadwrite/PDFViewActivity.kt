/*
 * Loads a fixed PDF path into the PDF view on create. Tapping the share row wraps the same file in
 * a content URI from the package's provider and offers it to other apps through a chooser.
 */
package com.ellabex.nfcreadwrite

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.sylanor.nfc.databinding.ActivityPdfviewBinding
import java.io.File

/**
 * Shows the records PDF that RecordActivity.generatePDF writes, and shares it through the app's
 * FileProvider.
 */
class PDFViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPdfviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pdfView.fromFile(pdfFile).load()
        binding.shareLayout.setOnClickListener { sharePdf() }
    }

    private fun sharePdf() {
        // FileProvider throws unless this authority matches a provider declared for the app; the
        // read grant below lets the receiving app open the URI.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", pdfFile)
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(share, "Share PDF"))
    }

    companion object {
        // The path that RecordActivity.generatePDF writes to.
        val pdfFile = File("/storage/emulated/0/Android/data/com.sylanor.nfc/files/data_record.pdf")
    }
}
