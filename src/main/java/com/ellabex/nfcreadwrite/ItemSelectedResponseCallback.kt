/*
 * Reads a successful reply's "Response" array of records and appends one display row per record to
 * the activity's tableItems list. The recycler view is refreshed after each row. Codes and JSON
 * nulls are turned into readable text before the rows are built. The shared list gets a header row
 * only if it starts empty, so rows from earlier replies stay above the new ones. Failures are
 * logged, and a non-success reply is closed without any change to the screen.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues
import android.util.Log

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

class ItemSelectedResponseCallback(private val activity: RecordActivity) : Callback {
    /**
     * Only logs the exception and prints its stack trace. The user sees nothing and the table
     * keeps its previous rows.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(ContentValues.TAG, "onResponse:***** " + e)
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // The whole body is read as one string here. The !! throws if a successful reply has
            // no body.
            val tempResponseData: String = response.body!!.string()

            // An exact text comparison. A rejection formatted any other way is parsed as JSON
            // below.
            if (tempResponseData.equals("{\"Response\": \"Invalid User\"}")) {
                activity.apply {
                    toast_invalid_user_detected?.show()
                }
            } else {

                Log.i(ContentValues.TAG, "onResponse:---****---:: " + tempResponseData)

                val tempResponse: JSONObject = JSONObject(tempResponseData)

                val apiResponse: JSONArray = tempResponse.getJSONArray("Response")

                // An empty array skips the loop, so neither tableItems nor the adapter changes.
                for (i in 0 until apiResponse.length()) {

                    val apiResponseData: JSONObject = apiResponse.getJSONObject(i)

                    val date = apiResponseData.getString("date")
                    // The type code is re-read for each comparison. "ha" gives "Probe", "ch" gives
                    // "Admin card", and an unknown code gives the text "null".
                    val type: String = if (apiResponseData.getString("type").equals("ne")) "Needle" else if (apiResponseData.getString("type").equals("ha")) "Probe"
                    else if (apiResponseData.getString("type").equals("us")) "User card"
                    else if (apiResponseData.getString("type").equals("ch")) "Admin card" else "null"

                    // A JSON null comes back from getString as "null" and is displayed as "-". A
                    // missing key throws JSONException instead.
                    val usage: String = if (apiResponseData.getString("usage").equals("null")) "-" else apiResponseData.getString("usage")
                    val sys: String = if (apiResponseData.getString("sys").equals("null")) "-" else apiResponseData.getString("sys")
                    val C: String = if (apiResponseData.getString("C").equals("null")) "-" else apiResponseData.getString("C")
                    val O: String = if (apiResponseData.getString("O").equals("null")) "-" else apiResponseData.getString("O")
                    val CN: String = if (apiResponseData.getString("CN").equals("null")) "-" else apiResponseData.getString("CN")

                    // The log shows raw values rather than the mapped ones. optString with a null
                    // fallback cannot change the result here, because getString above has already
                    // required every one of these keys.
                    Log.i(ContentValues.TAG, "onCreate::onResponse:::Response Data:::*****" + (i+1) + date + apiResponseData.getString("type") + apiResponseData.getString("user") + apiResponseData.optString("usage", null) + apiResponseData.optString("sys", null) + apiResponseData.optString("C", null) + apiResponseData.optString("O", null) + apiResponseData.optString("CN", null))

                    // Adds the column header once, as the first element, when the shared list is
                    // empty. After that each record adds only its data row.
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

                    // Views must be changed on the UI thread. A new adapter over the same list is
                    // set after every record, not once per reply.
                    activity.runOnUiThread {
                        activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)
                    }
                }
            }
        } else response.close()
    }
}
