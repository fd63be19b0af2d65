/*
 * Exercises the records screen against the local server: the table's rows, the system and
 * organisation spinners, date-range filtering, date sorting and a record without a CN. Every test
 * opens the screen through open, which sets the session user and holds the server's monitor while
 * the activity is built. It then polls with waitUntil, which runs the main looper between checks,
 * until the table or spinners reach the expected state. Rows are read back through the adapter, so
 * the checks see the text each row would show.
 */
package com.ellabex.nfcreadwrite

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.core.util.Pair
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.sylanor.nfc.databinding.ActivityRecordBinding
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RecordActivityTest {

    companion object {
        /**
         * The server runs once for the whole class; the test that restarts it with extra data
         * starts it again on the sample data before the next test.
         */
        @JvmStatic @BeforeClass fun startServer() = Backend.start()
        @JvmStatic @AfterClass fun stopServer() = Backend.stop()

        /**
         * The table's header row and the five sample records' dates in server order; date checks
         * compare sorted copies, so the order only matters after sorting.
         */
        val HEADER = listOf("S.No", "Date", "Type", "User", "Usage", "System", "Country", "Organization", "CN")
        val ALL_DATES = listOf("2024-03-01", "2024-03-05", "2024-03-10", "2024-03-05", "2024-03-10")
    }

    private lateinit var activity: RecordActivity
    private lateinit var binding: ActivityRecordBinding
    /**
     * Read when the test instance is made, so the New York test's change is undone after each
     * test.
     */
    private val timeZone = TimeZone.getDefault()

    @After
    fun restoreTimeZone() = TimeZone.setDefault(timeZone)

    private fun open(user: String) {
        setOnline(true)
        LoginActivity.session_username = user
        // The server answers only once the first frame is drawn, as on a phone, where the screen
        // is drawn well before the records arrive (the stand-in's handlers lock the server).
        synchronized(Backend.server) {
            activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        binding = ActivityRecordBinding.bind(activity.contentRoot())
    }

    /** The rows as the table shows them, each bound through the table's adapter. */
    private fun rows(): List<List<String>> {
        // A missing adapter means nothing has loaded, which reads as an empty list, as the
        // unknown-user test expects.
        val adapter = binding.recyclerView.adapter as TableAdapter? ?: return emptyList()
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(binding.recyclerView, 0)
            adapter.bindViewHolder(holder, position)
            // Nine columns, matching HEADER; row 0 is the header itself, so rows()[1][1] is the
            // first record's date.
            with(holder) { listOf(column1, column2, column3, column4, column5, column6, column7, column8, column9) }
                .map { it.text.toString() }
        }
    }

    /**
     * Drops the header and takes column 1, the date.
     */
    private fun dates() = rows().drop(1).map { it[1] }

    private fun items(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }

    private fun openAndWaitForAllRows() {
        open("alice")
        // Six rows are the header plus five records, and three organisation entries are the hint
        // plus two organisations, so both the table and the spinners have loaded.
        waitUntil { rows().size == 6 && binding.spinnerOrg.adapter.count == 3 }
    }

    @Test
    fun listsEveryRecordAndFillsTheSpinners() {
        openAndWaitForAllRows()
        val rows = rows()
        assertEquals(HEADER, rows[0])
        assertEquals(listOf("1", "2024-03-01", "Needle", "alice", "10", "SYS-100", "UK", "Acme Vets", "Needle A"), rows[1])
        assertEquals(listOf("Probe", "User card", "Admin card", "Needle"), rows.drop(2).map { it[2] })
        // A record with no system or organisation shows "-" in each of those columns.
        assertEquals(listOf("4", "2024-03-05", "Admin card", "bob", "-", "-", "-", "-", "-"), rows[4])
        // The hint entry comes first, then the values found in the records.
        assertEquals(listOf("Search by System...", "SYS-100", "SYS-200"), items(binding.spinnerSys))
        assertEquals(listOf("Search by Organization...", "Acme Vets", "Dublin Clinic"), items(binding.spinnerOrg))
    }

    @Test
    fun unknownUserGetsTheToastAndNoRows() {
        open("mallory")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid User" }
        assertEquals(emptyList<List<String>>(), rows())
    }

    @Test
    fun loadedRowsStayWhileTheSystemSearchReloads() {
        open("alice")
        // Waits without running the main looper, so the loaded rows are not yet shown.
        repeat(1000) { if (activity.tableItems.size < 6) Thread.sleep(10) }
        // The reload that the system spinner starts once the spinners are refilled waits at the server.
        synchronized(Backend.server) {
            waitUntil { binding.spinnerOrg.adapter.count == 3 }
            // With the reload held at the server, six rows here show that the earlier rows are not
            // cleared while it is pending.
            assertEquals(6, rows().size)
        }
    }

    @Test
    fun recordLackingAKeyEndsNoThread() {
        // Collects exceptions from every thread, so a crash on a background thread fails the test
        // instead of passing unseen.
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught.add(e) } }
        try {
            openAndWaitForAllRows()
            Backend.restartWithARecordLackingCn()
            binding.spinnerSys.setSelection(1)
            waitUntil { rows().drop(1).map { it[5] } == listOf("SYS-100", "SYS-100") }
            binding.spinnerSys.setSelection(0)
            waitUntil { rows().size == 6 }
            binding.spinnerOrg.setSelection(1)
            waitUntil { rows().drop(1).map { it[7] } == listOf("Acme Vets", "Acme Vets") }
            // Gives any background thread that fails on the record without a CN time to reach the
            // handler before the check.
            Thread.sleep(200)
            assertEquals(emptyList<Throwable>(), synchronized(uncaught) { uncaught.toList() })
        } finally {
            // Restores the handler and the sample data even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
            Backend.stop()
            Backend.start()
        }
    }

    @Test
    fun dateRangeKeepsItsRowsAndTheOtherIconBringsAllBack() {
        // West of UTC, where the picker's UTC midnights fall on the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        openAndWaitForAllRows()
        // The unselect icon opens the date picker and puts the select icon in its place.
        binding.unselectFilter.performClick()
        assertEquals(View.VISIBLE, binding.selectFilter.visibility)

        var picker: MaterialDatePicker<Pair<Long, Long>>? = null
        // The picker is added through the fragment manager, so the test polls until it is
        // attached.
        waitUntil {
            @Suppress("UNCHECKED_CAST")
            picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER") as MaterialDatePicker<Pair<Long, Long>>?
            picker?.isAdded == true
        }
        // Picker selections are UTC midnights: 2024-03-02 gives 1709337600000, which in New York
        // is 19:00 on 1 March. A filter on local days would therefore also keep the 2024-03-01
        // record, which the check below rules out.
        val millis = { date: String -> LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        // Reaches the picker's selector and confirm button through their private field names.
        ReflectionHelpers.getField<DateSelector<Pair<Long, Long>>>(picker, "dateSelector")
            .setSelection(Pair(millis("2024-03-02"), millis("2024-03-05")))
        ReflectionHelpers.getField<View>(picker, "confirmButton").performClick()
        // Only the two 2024-03-05 records fall within 2 to 5 March.
        waitUntil { dates() == listOf("2024-03-05", "2024-03-05") }
        assertEquals(HEADER, rows()[0])

        binding.selectFilter.performClick()
        waitUntil { dates().sorted() == ALL_DATES.sorted() }
        // Once every reload has answered, the rows are still there once each.
        Thread.sleep(500)
        // One more looper pass shows rows from any late answers, so duplicates would fail the
        // final check.
        waitUntil { true }
        assertEquals(ALL_DATES.sorted(), dates().sorted())
    }

    @Test
    fun sortIconsOrderTheRowsByDate() {
        openAndWaitForAllRows()
        binding.ascendingSortBtn.performClick()
        waitUntil { dates() == ALL_DATES.sorted() }
        // After sorting ascending, the descending icon is shown in place of the ascending one.
        assertEquals(View.VISIBLE, binding.descendingSortBtn.visibility)

        binding.descendingSortBtn.performClick()
        waitUntil { dates() == ALL_DATES.sortedDescending() }
    }

    @Test
    fun systemAndOrganisationKeepTheirRowsAndSearchEntriesBringAllBack() {
        openAndWaitForAllRows()
        // Position 1 is SYS-100, after the hint entry.
        binding.spinnerSys.setSelection(1)
        waitUntil { rows().drop(1).map { it[5] } == listOf("SYS-100", "SYS-100") }
        binding.spinnerSys.setSelection(0)
        waitUntil { rows().size == 6 }

        // Position 2 is Dublin Clinic: the hint is at 0 and Acme Vets at 1.
        binding.spinnerOrg.setSelection(2)
        waitUntil { rows().drop(1).map { it[7] } == listOf("Dublin Clinic", "Dublin Clinic") }
        binding.spinnerOrg.setSelection(0)
        waitUntil { rows().size == 6 }
    }
}
