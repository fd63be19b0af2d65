/*
 * Shows every record from the reply in date order, oldest first, appended to the activity's shared
 * table list. The text goes through Gson into RecordActivity.ApiResponse, and the list is sorted
 * by activity.parseDate. The sorted list is wrapped in RecordActivity.ResponseData and written
 * back to JSON with nulls kept, and that JSON is read again with org.json to build one display row
 * per record. A header row is added first only when tableItems is empty, and a new TableAdapter is
 * posted to the UI thread after each row.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues.TAG
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class SortedResponseCallback(private val activity: RecordActivity) : Callback {
    /**
     * Failures are only logged, and the table stays as it was.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(TAG, "onResponse:***** $e")
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        // A reply outside the 2xx range is closed unread.
        if (response.isSuccessful) {
            val myResponse = response.body!!.string()

            if (myResponse.equals("{\"Response\": \"Invalid User\"}")) {
                activity.toast_invalid_user_detected?.show()
            } else {
                Log.i(TAG, "onResponse: $myResponse")
                // Gson maps the reply onto RecordActivity.ApiResponse. The sort reads it through
                // the Response field.
                val apiResponse = Gson().fromJson(myResponse, RecordActivity.ApiResponse::class.java)

                // Sort the 'Response' list by 'date'
                val sortedByDateAscending =
                    apiResponse.Response.sortedBy { activity.parseDate(it.date) }
                // You can sort in descending order as well
                val sortedByDateDescending =
                    apiResponse.Response.sortedByDescending { activity.parseDate(it.date) }

                // sortedBy is stable, so records with equal dates keep their reply order. The
                // descending copy is only printed and never reaches the table.
                println("Sorted by date (ascending): $sortedByDateAscending")
                println("Sorted by date (descending): $sortedByDateDescending")


                // Wrap the ascending list for serialization
                val responseData = RecordActivity.ResponseData(sortedByDateAscending)


                // serializeNulls keeps null fields as explicit JSON nulls. Without it, Gson drops
                // those keys, and the getString calls below would throw JSONException for a record
                // lacking, for example, "usage".
                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()

                val json: String = gson.toJson(responseData)

                Log.i(TAG, "onResponse:*****--->> $json")
                Log.i(TAG, "onResponse:*****--->>myResponse::::: $responseData")

                // This lookup needs ResponseData to serialize its list under the name "Response".
                val jsonResponse = JSONObject(json).getJSONArray("Response")

                for (x in 0 until jsonResponse.length()) {
                    val mData = jsonResponse.getJSONObject(x)

                    val date = mData.getString("date")

                    // Two-letter codes become display names, and any other code shows the text
                    // "null".
                    val type = if (mData.getString("type") == "ne") "Needle"
                    else if (mData.getString("type") == "ha") "Probe"
                    else if (mData.getString("type") == "us") "User card"
                    else if (mData.getString("type") == "ch") "Admin card"
                    else "null"

                    // A null kept by serializeNulls reads back through getString as the text
                    // "null", so a record with a null usage shows "-" in its Usage cell.
                    val usage = if (mData.getString("usage") == "null") "-"
                    else mData.getString("usage")

                    val sys =
                        if (mData.getString("sys") == "null") "-" else mData.getString("sys")

                    val c = if (mData.getString("C") == "null") "-" else mData.getString("C")

                    val o = if (mData.getString("O") == "null") "-" else mData.getString("O")

                    val cn = if (mData.getString("CN") == "null") "-" else mData.getString("CN")

                    Log.i(
                        TAG,
                        "onCreate::onResponse:::Response Data:::*****---->>>>" + (x + 1) + mData.getString(
                            "date"
                        ) + mData.getString("type") + mData.getString("user") + mData.optString(
                            "usage",
                            null
                        ) + mData.optString("sys", null) + mData.optString(
                            "C",
                            null
                        ) + mData.optString("O", null) + mData.optString("CN", null)
                    )

                    // Numbering follows the sorted order, so S.No 1 is the earliest date. Rows are
                    // appended after any already in tableItems, and the header is added only when
                    // the list starts empty.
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
                                (x + 1).toString(),
                                date, type,
                                mData.getString("user"),
                                usage,
                                sys,
                                c,
                                o,
                                cn
                            )
                        )
                    } else
                        activity.tableItems.add(
                            TableItem(
                                (x + 1).toString(),
                                date,
                                type,
                                mData.getString("user"),
                                usage,
                                sys,
                                c,
                                o,
                                cn
                            )
                        )
                    Log.i(
                        TAG,
                        "onCreate::onResponse:::Response Data:::****${activity.tableItems.size}"
                    )
                    // The adapter is replaced on the main thread once per record, each time over
                    // the same list, so the last swap shows all rows.
                    activity.runOnUiThread {
                        activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)

                    }
                }
            }
        } else response.close()
    }
}
