/*
 * Turns a successful HTTP reply into rows of the activity's shared tableItems list and shows them
 * in its recycler view. The reply must be a JSON object holding a "Response" array. For each
 * record, the type code and "null" markers are mapped to display text, a header row is added once
 * while the list is empty, and the adapter is rebuilt on the UI thread. Network failures are only
 * logged. A non-success reply is only closed, so the table stays as it was.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues
import android.content.ContentValues.TAG
import android.util.Log

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

class AllRecordsResponseCallback(private val activity: RecordActivity) : Callback {
    /**
     * Only logs the exception, so no message reaches the user and the table is left unchanged.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(ContentValues.TAG, "onResponse:***** " + e)
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // string() reads the whole body into memory. The !! assumes every successful reply
            // carries a body.
            val tempResponseData: String = response.body!!.string()

            // This is one exact string match. Any other body goes on to be parsed as a JSON object
            // holding a "Response" array.
            if (tempResponseData.equals("{\"Response\": \"Invalid User\"}")) {
                activity.apply {
                    toast_invalid_user_detected?.show()
                }
            } else {

                Log.i(ContentValues.TAG, "onResponse:---****---:: " + tempResponseData)

                val tempResponse: JSONObject = JSONObject(tempResponseData)

                val apiResponse: JSONArray = tempResponse.getJSONArray("Response")

                // Rows are appended after whatever tableItems already holds. The serial number is
                // this reply's index plus one, so a reply of three records adds "1", "2" and "3".
                for (i in 0 until apiResponse.length()) {
                    val apiResponseData: JSONObject = apiResponse.getJSONObject(i)

                    val date = apiResponseData.getString("date")
                    // Maps the two-letter code to a label, for example "us" becomes "User card".
                    // Any other code yields the literal text "null".
                    val type: String = if (apiResponseData.getString("type").equals("ne")) "Needle" else if (apiResponseData.getString("type").equals("ha")) "Probe"
                    else if (apiResponseData.getString("type").equals("us")) "User card"
                    else if (apiResponseData.getString("type").equals("ch")) "Admin card" else "null"

                    // getString returns "null" for a JSON null, and that is shown as "-" in the
                    // table.
                    val usage: String = if (apiResponseData.getString("usage").equals("null")) "-" else apiResponseData.getString("usage")
                    val sys: String = if (apiResponseData.getString("sys").equals("null")) "-" else apiResponseData.getString("sys")
                    val C: String = if (apiResponseData.getString("C").equals("null")) "-" else apiResponseData.getString("C")
                    val O: String = if (apiResponseData.getString("O").equals("null")) "-" else apiResponseData.getString("O")
                    val CN: String = if (apiResponseData.getString("CN").equals("null")) "-" else apiResponseData.getString("CN")

                    Log.i(TAG, "onCreate::onResponse:::Response Data:::*****:::---" + (i+1) + date + type + usage + sys + C + O + CN)

                    // The header goes in only while the list is empty, so it stays at index 0.
                    // Both branches then add the same data row.
                    if (activity.tableItems.isEmpty()) {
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
                                (i + 1).toString(),
                                date,
                                type,
                                apiResponseData.getString("user"),
                                usage,
                                sys,
                                C,
                                O,
                                CN
                            )
                        )
                    } else {
                        activity.tableItems.add(
                            TableItem(
                                (i + 1).toString(),
                                date,
                                type,
                                apiResponseData.getString("user"),
                                usage,
                                sys,
                                C,
                                O,
                                CN
                            )
                        )
                    }

                    // Posted to the UI thread because views may only be changed there. It runs
                    // once per record, each time wrapping the same live list in a new adapter.
                    activity.runOnUiThread {
                        activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)
                    }
                }
            }
        } else response.close()
    }
}
