/*
 * Robolectric tests that open the packing list screen with a scanned payload in the
 * display_dock_audit extra and read the table back. payload builds a single-quoted list of
 * numbered items, so the expected text of each cell follows from its row number. row reads the
 * five text views of one table row through reflection on the binding's generated field names.
 */
package com.ellabex.nfcreadwrite

import android.content.Intent
import android.view.View
import com.sylanor.nfc.databinding.ActivityDisplayDockAuditBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DisplayDockAuditActivityTest {

    /** A scanned packing list in the scanner's single-quoted form. */
    private fun payload(kind: String, items: Int) = (1..items).joinToString(", ", "{'$kind': [", "]}") {
        "{'AI': 'info$it', 'PC': 'P$it', 'PN': 'Part $it', 'Qt': '$it', 'SN': 'S$it'}"
    }

    private fun open(payload: String): ActivityDisplayDockAuditBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), DisplayDockAuditActivity::class.java)
            .putExtra("display_dock_audit", payload)
        val activity = Robolectric.buildActivity(DisplayDockAuditActivity::class.java, intent).setup().get()
        return ActivityDisplayDockAuditBinding.bind(activity.contentRoot())
    }

    /**
     * getField finds only public fields, such as displayQuantity3; a row number with no such field
     * throws NoSuchFieldException and fails the test.
     */
    private fun row(b: ActivityDisplayDockAuditBinding, n: Int) = listOf(
        "displayProductNumber", "displayProductName", "displaySerialNumber", "displayQuantity", "displayAddInfo"
    ).map { (b.javaClass.getField("$it$n").get(b) as android.widget.TextView).text.toString() }

    @Test
    fun iqwaveListFillsElevenRows() {
        val b = open(payload("IQwave", 11))
        assertEquals("IQwave Packing List", b.tableName.text.toString())
        assertEquals(listOf("P1", "Part 1", "S1", "1", "info1"), row(b, 1))
        assertEquals(listOf("P11", "Part 11", "S11", "11", "info11"), row(b, 11))
        // Eleven items leave the twelfth row hidden, while the twelve-item list in the next test
        // shows it.
        assertEquals(View.GONE, b.tableRow12.visibility)
    }

    @Test
    fun vetiqureListFillsTwelveRows() {
        val b = open(payload("Vetiqure", 12))
        assertEquals("vetIQure Packing List", b.tableName.text.toString())
        assertEquals(listOf("P12", "Part 12", "S12", "12", "info12"), row(b, 12))
        assertEquals(View.VISIBLE, b.tableRow12.visibility)
    }

    @Test
    fun itemLackingAFieldShowsItEmpty() {
        // Removing the AI pair from item 3 blanks only that item's last column, and row 12 shows
        // that the rest of the list is still read.
        val b = open(payload("Vetiqure", 12).replace("'AI': 'info3', ", ""))
        assertEquals(listOf("P3", "Part 3", "S3", "3", ""), row(b, 3))
        assertEquals(listOf("P12", "Part 12", "S12", "12", "info12"), row(b, 12))
    }

    @Test
    fun otherPayloadLeavesTheTableEmpty() {
        // For this payload, an empty list in double-quoted JSON, neither the title nor the first
        // row is filled.
        val b = open("{\"Vetiqure\": []}")
        assertEquals("", b.tableName.text.toString())
        assertEquals(listOf("", "", "", "", ""), row(b, 1))
    }
}
