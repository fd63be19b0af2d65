/*
 * Checks the records screen's PDF download and the viewer's share action, running with
 * Robolectric's native graphics. The download test reads the file written to
 * PDFViewActivity.pdfFile, loads it with PDFBox and counts the ruled lines in the page's one
 * image. The failure test covers being offline, a stopped server and a record without a CN; each
 * must close the progress dialog and show a toast. The share test writes a tiny file and checks
 * that the FileProvider URI reads it back.
 */
package com.ellabex.nfcreadwrite

import android.content.Intent
import android.net.Uri
import com.sylanor.nfc.databinding.ActivityPdfviewBinding
import com.sylanor.nfc.databinding.ActivityRecordBinding
import java.awt.image.BufferedImage
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordPdfTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            // The device's storage folder that generatePDF writes to.
            PDFViewActivity.pdfFile.parentFile!!.mkdirs()
            Backend.start()
        }
        @JvmStatic @AfterClass fun stopServer() = Backend.stop()
    }

    /** Groups of page rows that are dark across most of the table's width: its ruled lines. */
    private fun ruledLines(page: BufferedImage): Int {
        // Counts runs of consecutive dark pixel rows, so a rule three pixels thick counts once. On
        // a 1000-pixel-wide page, a row needs over 800 dark pixels.
        var lines = 0
        var inLine = false
        for (y in 0 until page.height) {
            // Only the low byte, the blue channel, is tested, and a pixel counts as dark below
            // 128.
            val dark = (0 until page.width).count { x -> (page.getRGB(x, y) and 0xFF) < 128 }
            val isLine = dark > page.width * 0.8
            if (isLine && !inLine) lines++
            inLine = isLine
        }
        return lines
    }

    @Test
    fun downloadWritesThePdfOfAllRowsAndOpensTheViewer() {
        // Deleted first, so the bytes read later come from this download.
        PDFViewActivity.pdfFile.delete()
        setOnline(true)
        LoginActivity.session_username = "alice"
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        ActivityRecordBinding.bind(activity.contentRoot()).downloadPdfLinearLayout.performClick()
        // The progress dialog is showing as soon as the click returns, before the background work
        // finishes.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PDFViewActivity::class.java.name, activity.startedActivity())
        waitUntil { !progress.isShowing }
        val bytes = PDFViewActivity.pdfFile.readBytes()
        // Every PDF file starts with the bytes "%PDF".
        assertEquals("%PDF", String(bytes, 0, 4))
        Loader.loadPDF(bytes).use { pdf ->
            val page = pdf.getPage(0)
            // single() fails unless the page holds exactly one image.
            val image = page.resources.xObjectNames.map { page.resources.getXObject(it) as PDImageXObject }.single().image
            // The header's two lines, then one line under each row: the header row and five records.
            assertEquals(2 + 6, ruledLines(image))
        }
    }

    @Test
    fun downloadThatFailsClosesTheProgressDialog() {
        LoginActivity.session_username = "alice"
        setOnline(false)
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        val download = ActivityRecordBinding.bind(activity.contentRoot()).downloadPdfLinearLayout
        download.performClick()
        // When offline, the dialog is already closed by the time the click returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Please turn on the Internet ", ShadowToast.getTextOfLatestToast())

        setOnline(true)
        try {
            // First with the server stopped, then with it serving a record that lacks a CN; both
            // must end in the same failure toast.
            for (server in listOf(Backend::stop, Backend::restartWithARecordLackingCn)) {
                server()
                // Cleared so the check reads only this attempt's toast.
                ShadowToast.reset()
                download.performClick()
                val progress = ShadowDialog.getLatestDialog()
                waitUntil { !progress.isShowing }
                assertEquals("Request failed. Records are not downloaded. Try again after sometime", ShadowToast.getTextOfLatestToast())
            }
        } finally {
            Backend.stop()
            Backend.start()
        }
        // None of the failed downloads opened the viewer.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shareSendsThePdfThroughTheFileProvider() {
        // A tiny file is enough, because the test only checks what the provider reads back.
        PDFViewActivity.pdfFile.writeText("%PDF-1.4")
        val activity = Robolectric.buildActivity(PDFViewActivity::class.java).setup().get()
        ActivityPdfviewBinding.bind(activity.contentRoot()).shareLayout.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.sylanor.nfc.provider/records/data_record.pdf", uri.toString())
        // The read-grant flag is needed for the receiving app to open the content URI.
        assertFalse(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION == 0)
        // Reading through the content resolver shows that the URI resolves to the file just
        // written.
        activity.contentResolver.openInputStream(uri)!!.use { assertEquals("%PDF-1.4", it.reader().readText()) }
    }
}
