/*
 * Answers a records request by opening a date range picker and, once the user confirms a range,
 * filling the activity's table with the records dated inside it. The reply text is kept in the
 * listener's closure and is only parsed after the picker's positive button is pressed, so nothing
 * is shown before then. The picked UTC-midnight milliseconds are formatted to text and read back
 * as LocalDate bounds, and each record's date is tested against that closed range. The shared
 * activity.tableItems list is then rebuilt as a header row followed by the matches, and a new
 * TableAdapter is set on the UI thread.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues.TAG
import android.util.Log
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException

class DateRangeCallback(
    private val activity: RecordActivity,
    private val rangeDatePicker: MaterialDatePicker<Pair<Long, Long>>
) : Callback {
    /**
     * Network failures are only logged, and the table and picker are left as they were.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(TAG, "onResponse:***** $e")
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        // A reply outside the 2xx range is closed unread. On the success path, string() reads the
        // whole body.
        if (response.isSuccessful) {
            val myResponse = response.body!!.string()

            // The match is exact text equality, so only this precise body, with the same spacing
            // and key order, counts as a rejected user. Any other text is treated as record data.
            if (myResponse.equals("{\"Response\": \"Invalid User\"}")) {
                activity.toast_invalid_user_detected?.show()
            } else {
                Log.i(TAG, "onResponse: $myResponse")

                rangeDatePicker.show(activity.supportFragmentManager, "MATERIAL_DATE_PICKER")
                // The listener runs when the user confirms, not now. selection.first and
                // selection.second are the start and end days as nullable epoch milliseconds.
                rangeDatePicker.addOnPositiveButtonClickListener { selection ->
                    Log.i(TAG, "Selected Date is : ${rangeDatePicker.headerText}")
                    // in the above statement, getHeaderText
// will return selected date preview from the dialog
                    val mStartDate = selection.first
                    val mEndDate = selection.second

                    // The picker gives the UTC midnight of each day in epoch milliseconds, so they
                    // are formatted in UTC, keeping the picked days in every time zone. With the
                    // "yyyy-M-d" pattern, 1 March 2024 becomes "2024-3-1", and a null end falls
                    // back to 0L, the epoch date.
                    val sdf = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val startDate = sdf.format(Date(mStartDate ?: 0L))
                    val endDate = sdf.format(Date(mEndDate ?: 0L))

                    Log.i("DateRangePicker", "Selected range: $startDate - $endDate")

                    Log.i(TAG, "onCreate::::*****Date:::str_date::: $startDate")
                    Log.i(TAG, "onCreate::::*****Date:::end_date::: $endDate")

                    // Parsing with the same "yyyy-M-d" pattern turns "2024-3-1" back into the
                    // LocalDate 2024-03-01.
                    val format = "yyyy-M-d"
                    val formatter = DateTimeFormatter.ofPattern(format)

                    try {
                        val parsedStartDate = LocalDate.parse(startDate, formatter)
                        val parsedEndDate = LocalDate.parse(endDate, formatter)

                        println("Parsed Date::: $parsedStartDate")
                        println("Parsed Date::: $parsedEndDate")

                        Log.i(TAG, "onResponse:------ $myResponse")

                        // If parseJsonData throws JSONException, the catch below skips the whole
                        // table update.
                        val responseList = activity.parseJsonData(myResponse)

                        // Filter the list based on the date range
                        val filteredList =
                            responseList.filter { LocalDate.parse(it.date) in parsedStartDate..parsedEndDate }

                        // The list is only cleared after the filter succeeds.
                        // LocalDate.parse(it.date) without a formatter expects ISO text such as
                        // "2024-03-05", and a record in any other form throws
                        // DateTimeParseException, which leaves the previous rows in place. The
                        // range is closed at both ends, so a pick of 2024-3-1 to 2024-3-5 keeps
                        // records dated 2024-03-01 through 2024-03-05, and a start after the end
                        // keeps none.
                        activity.tableItems.clear()

                        // S.No comes from the position in the filtered list, so rows are numbered
                        // 1, 2, 3 without gaps, whatever their place in the full reply.
                        for ((index, item) in filteredList.withIndex()) {
                            println("Iteration ${index + 1}: ${item.date} - ${item.user}")

                            // Two-letter codes become display names, and any other code shows the
                            // text "null".
                            val type = if (item.type == "ne") "Needle"
                            else if (item.type == "ha") "Probe"
                            else if (item.type == "us") "User card"
                            else if (item.type == "ch") "Admin card"
                            else "null"

                            // A field holding the text "null" is shown as "-".
                            val usage = if (item.usage == "null") "-" else item.usage
                            val sys = if (item.sys == "null") "-" else item.sys
                            val c = if (item.C == "null") "-" else item.C
                            val o = if (item.O == "null") "-" else item.O
                            val cn = if (item.CN == "null") "-" else item.CN

                            // The list is empty only on the first match after the clear above, so
                            // exactly one header row comes before the data rows. With no matches,
                            // the list stays empty and the table shows nothing.
                            if (activity.tableItems.size == 0) {
                                activity.tableItems.add(
                                    TableItem(
                                        "S.No",
                                        "Date",
                                        "Type",
                                        "User",
                                        "Usage",
                                        "System",
                                        "Country",
                                        "Organization",
                                        "CN"
                                    )
                                )
                                activity.tableItems.add(
                                    TableItem(
                                        (index + 1).toString(),
                                        item.date,
                                        type,
                                        item.user.toString(),
                                        usage.toString(),
                                        sys.toString(),
                                        c.toString(),
                                        o.toString(),
                                        cn.toString()
                                    )
                                )
                            } else
                                activity.tableItems.add(
                                    TableItem(
                                        (index + 1).toString(),
                                        item.date,
                                        type,
                                        item.user.toString(),
                                        usage.toString(),
                                        sys.toString(),
                                        c.toString(),
                                        o.toString(),
                                        cn.toString()
                                    )
                                )

                            Log.i(
                                TAG,
                                "onCreate::::*****---- Iteration ${index + 1}: ${item.date} - ${item.user}"
                            )
                        }

                        Log.i(
                            TAG,
                            "onCreate::onResponse:::Response Data:::****${activity.tableItems.size}"
                        )

                        // The adapter must be set on the main thread. A fresh TableAdapter is
                        // built over the shared list once all rows are in.
                        activity.runOnUiThread {
                            activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)
                        }

                    } catch (e: DateTimeParseException) {
                        // An unparseable picked date or record date ends the update here with only
                        // a printed message.
                        println("Error parsing date: ${e.message}")
                    } catch (e: JSONException) {
                        // A reply that can't be read as records leaves the table as it is.
                        Log.i(TAG, "onResponse:***** $e")
                    }
                }
            }
        } else response.close()
    }
}
