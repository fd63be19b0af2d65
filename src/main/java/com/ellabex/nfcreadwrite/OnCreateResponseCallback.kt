/*
 * Parses a successful reply's "Response" array into the activity's tableItems list, then hands the
 * whole list to activity.generatePDF instead of showing it on screen. The rows are built the same
 * way: type codes become labels, JSON nulls become "-", and a header row is added only while the
 * list is empty. Every failure path closes the activity's alertDialog on the UI thread. A
 * non-success status is turned into an IOException and passed to onFailure, so it ends the same
 * way as a network failure.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues
import android.content.ContentValues.TAG
import android.util.Log
import android.widget.Toast

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

class OnCreateResponseCallback(private val activity: RecordActivity) : Callback {
    /**
     * On a network failure, an error status or a reply that can't be read, no PDF is generated: the
     * progress dialog is closed and the user is told.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(ContentValues.TAG, "onResponse:***** " + e)
        e.printStackTrace()
        // onFailure is not called on the main thread, so the dialog and toast are switched there
        // first.
        activity.runOnUiThread {
            activity.alertDialog?.dismiss()
            Toast.makeText(activity, "Request failed. Records are not downloaded. Try again after sometime", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val tempResponseData: String = response.body!!.string()

            // This is an exact string match, so a rejection with different spacing or key order
            // falls through to the JSON parse, where getJSONArray throws (FailureRoutingCallback
            // hands that to onFailure).
            if (tempResponseData.equals("{\"Response\": \"Invalid User\"}")) {
                // A rejected user gets the invalid-user toast and the dialog is closed. No PDF is
                // produced.
                activity.apply {
                    toast_invalid_user_detected?.show()
                    runOnUiThread { alertDialog?.dismiss() }
                }
            } else {

                Log.i(ContentValues.TAG, "onResponse:---****---:: " + tempResponseData)

                val tempResponse: JSONObject = JSONObject(tempResponseData)

                val apiResponse: JSONArray = tempResponse.getJSONArray("Response")

                // If the array is empty, the loop is skipped and generatePDF still runs with
                // tableItems as it stood before this reply.
                for (i in 0 until apiResponse.length()) {
                    val apiResponseData: JSONObject = apiResponse.getJSONObject(i)

                    val date = apiResponseData.getString("date")
                    // Maps "ne", "ha", "us" and "ch" to labels. Any other code, for example "xx",
                    // is stored as the text "null".
                    val type: String = if (apiResponseData.getString("type")
                            .equals("ne")
                    ) "Needle" else if (apiResponseData.getString("type").equals("ha")) "Probe"
                    else if (apiResponseData.getString("type").equals("us")) "User card"
                    else if (apiResponseData.getString("type").equals("ch")) "Admin card" else "null"

                    // A value of "null" (a JSON null read through getString) is shown as "-". A
                    // missing key throws JSONException, which reaches onFailure, and no PDF is made.
                    val usage: String =
                        if (apiResponseData.getString("usage")
                                .equals("null")
                        ) "-" else apiResponseData.getString("usage")
                    val sys: String =
                        if (apiResponseData.getString("sys")
                                .equals("null")
                        ) "-" else apiResponseData.getString("sys")
                    val C: String =
                        if (apiResponseData.getString("C")
                                .equals("null")
                        ) "-" else apiResponseData.getString("C")
                    val O: String =
                        if (apiResponseData.getString("O")
                                .equals("null")
                        ) "-" else apiResponseData.getString("O")
                    val CN: String =
                        if (apiResponseData.getString("CN")
                                .equals("null")
                        ) "-" else apiResponseData.getString("CN")

                    // "user" is first read here through getString. A record without it throws
                    // before any row is added for that record.
                    Log.i(
                        TAG,
                        "onCreate::onResponse:::Response Data:::*****" + (i + 1) + date + apiResponseData.getString(
                            "type"
                        ) + apiResponseData.getString("user") + apiResponseData.optString(
                            "usage",
                            null
                        ) + apiResponseData.optString(
                            "sys",
                            null
                        ) + apiResponseData.optString("C", null) + apiResponseData.optString(
                            "O",
                            null
                        ) + apiResponseData.optString(
                            "CN",
                            null
                        )
                    )

                    // The header is inserted only when the list is empty, keeping it first. Each
                    // record then adds one row numbered by its index plus one.
                    if (activity.tableItems.isEmpty()) {
                        activity.tableItems.add(TableItem("S.No", "Date", "Type", "User", "Usage", "System", "Country", "Organization", "CN"))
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

                }
                // Runs once, after every record has been appended, so the PDF gets the full list.
                // It is called on the thread running this callback.
                activity.generatePDF(activity.tableItems)
            }
        } else {
            // The body is never read, so closing releases the connection. The status is then
            // routed into onFailure, for example a 500 reply becomes IOException("HTTP 500"),
            // which closes the dialog and shows the failure toast.
            response.close()
            onFailure(call, IOException("HTTP ${response.code}"))
        }
    }
}
