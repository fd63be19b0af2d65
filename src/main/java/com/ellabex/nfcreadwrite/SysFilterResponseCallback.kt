/*
 * Shows only the records from a successful reply whose "sys" value equals the chosen selectedItem.
 * Each matching record is appended to the activity's tableItems as a display row. Parsing and
 * mapping match the other record callbacks: type codes become labels, JSON nulls become "-", and
 * the header row is added once while the list is empty. After each matching record, the recycler
 * view's adapter is rebuilt on the UI thread. Network failures are logged and non-success replies
 * closed, with nothing shown to the user.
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

/**
 * selectedItem is compared as an exact, case-sensitive string against each record's raw "sys"
 * value.
 */
class SysFilterResponseCallback(
    private val activity: RecordActivity,
    private val selectedItem: String
) : Callback {
    /**
     * Only logs the exception. The table and the screen stay as they were.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(ContentValues.TAG, "onResponse:***** " + e)
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // Reads the full body as text. The !! assumes a successful reply always carries a
            // body.
            val tempResponseData: String = response.body!!.string()

            // Exact match only. Any other body is parsed as a JSON object whose "Response" key
            // must hold an array.
            if (tempResponseData.equals("{\"Response\": \"Invalid User\"}")) {
                activity.apply {
                    toast_invalid_user_detected?.show()
                }
            } else {

                Log.i(ContentValues.TAG, "onResponse:---****---:: " + tempResponseData)

                val tempResponse: JSONObject = JSONObject(tempResponseData)

                val apiResponse: JSONArray = tempResponse.getJSONArray("Response")

                // Every record is visited, but only those passing the "sys" test below add rows.
                for (i in 0 until apiResponse.length()) {

                    val apiResponseData: JSONObject = apiResponse.getJSONObject(i)

                    // The raw value is compared before the "null"-to-"-" mapping. A record with a
                    // JSON null "sys" therefore matches only when selectedItem is "null", and is
                    // then shown with "-". The serial number is the record's position in the whole
                    // array plus one, so matches at indices 0 and 2 are numbered "1" and "3".
                    if (apiResponseData.getString("sys") == selectedItem) {
                        val date = apiResponseData.getString("date")
                        // Turns the type code into a label, for example "ne" becomes "Needle". An
                        // unrecognised code becomes the text "null".
                        val type: String = if (apiResponseData.getString("type")
                                .equals("ne")
                        ) "Needle" else if (apiResponseData.getString("type")
                                .equals("ha")
                        ) "Probe" else if (apiResponseData.getString("type")
                                .equals("us")
                        ) "User card" else if (apiResponseData.getString("type")
                                .equals("ch")
                        ) "Admin card" else "null"

                        // getString gives "null" for a JSON null, which is replaced by "-". A
                        // missing key throws JSONException.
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

                        // Logs the raw fields of a matching record. Its index is glued straight
                        // onto the date with no separator.
                        Log.i(
                            ContentValues.TAG,
                            "onCreate::onResponse:::Response Data:::*****" + (i + 1) + date + apiResponseData.getString(
                                "type"
                            ) + apiResponseData.getString(
                                "user"
                            ) + apiResponseData.optString("usage", null) + apiResponseData.optString(
                                "sys",
                                null
                            ) + apiResponseData.optString(
                                "C",
                                null
                            ) + apiResponseData.optString(
                                "O",
                                null
                            ) + apiResponseData.optString("CN", null)
                        )

                        // The header row is added only while the list is empty, so it stays at
                        // index 0 across later replies.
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

                        // Runs only for matching records. If nothing matches, the adapter is never
                        // replaced and the view keeps whatever it showed before.
                        activity.runOnUiThread {
                            activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)
                        }
                    }
                }
            }

        } else response.close()
    }
}
