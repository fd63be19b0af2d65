/*
 * Shows only the records whose "O" field equals the chosen item, appending them to the activity's
 * shared table list. The reply is read as a JSON object holding a "Response" array, and each entry
 * is compared by exact string equality. Every match is mapped to display text and added as a row,
 * with a header row first when the list starts empty. Rows go after whatever tableItems already
 * holds, and a new TableAdapter is posted to the UI thread after each match.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues.TAG
import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class ItemSelectedCallback(
    private val activity: RecordActivity,
    private val selectedItem: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.i(TAG, "onResponse:***** $e")
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val myResponse = response.body!!.string()
            // Only this exact body text counts as a rejected user; any other reply is parsed as
            // records.
            if (myResponse.equals("{\"Response\": \"Invalid User\"}")) {
                activity.toast_invalid_user_detected?.show()
            } else {
                Log.i(TAG, "onResponse:---****---:: $myResponse")
                // JSONObject and getJSONArray throw JSONException if the text is not an object
                // holding a "Response" array, and nothing here catches it.
                val jsonResponse = JSONObject(myResponse).getJSONArray("Response")
                for (x in 0 until jsonResponse.length()) {
                    val mData = jsonResponse.getJSONObject(x)
                    // getString requires the key. A JSON null in "O" reads as the text "null",
                    // which matches only a selectedItem of "null".
                    if (mData.getString("O").equals(selectedItem)) {
                        val date = mData.getString("date")
                        val type = if (mData.getString("type") == "ne") "Needle"
                        else if (mData.getString("type") == "ha") "Probe"
                        else if (mData.getString("type") == "us") "User card"
                        else if (mData.getString("type") == "ch") "Admin card"
                        else "null"

                        // org.json returns JSON null as the text "null", so both a null value and
                        // the literal string "null" are shown as "-".
                        val usage = if (mData.getString("usage") == "null") "-"
                        else mData.getString("usage")
                        val sys = if (mData.getString("sys") == "null") "-" else mData.getString("sys")
                        val c = if (mData.getString("C") == "null") "-" else mData.getString("C")
                        val o = if (mData.getString("O") == "null") "-" else mData.getString("O")
                        val cn = if (mData.getString("CN") == "null") "-" else mData.getString("CN")

                        Log.i(
                            TAG,
                                       "onCreate::onResponse:::Response Data:::*****" + (x + 1) + mData.getString(
                                "date"
                            ) + mData.getString("type") + mData.getString("user") + mData.optString(
                                "usage",
                                null
                            ) + mData.optString("sys", null) + mData.optString(
                                "C",
                                null
                            ) + mData.optString("O", null) + mData.optString("CN", null)
                        )

                        // S.No is x+1, the position in the full reply array, so matches at the
                        // second and fifth entries are numbered 2 and 5.
                        if (activity.tableItems.size == 0){
                            activity.tableItems.add(TableItem("S.No", "Date", "Type", "User", "Usage", "System", "Country", "Organization", "CN"))
                            activity.tableItems.add(TableItem((x+1).toString(), date, type, mData.getString("user"), usage, sys, c, o, cn))
                        }else
                            activity.tableItems.add(TableItem((x+1).toString(), date, type, mData.getString("user"), usage, sys, c, o, cn))

                        // Each match posts its own adapter swap over the same list, and the last
                        // one posted shows every row added so far.
                        activity.runOnUiThread {
                            activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)

                        }
                    }
                }
            }
        } else response.close()
    }
}
