/*
 * Handles the reply to an OkHttp request for RecordActivity and turns it into table rows. A
 * successful body either shows the activity's invalid-user toast or is parsed with Gson into
 * ApiResponse, sorted newest first with activity.parseDate, and re-serialized with nulls kept. The
 * resulting JSON array is then walked to append TableItem rows to the activity's shared tableItems
 * list, with a header row first when that list is empty. After each row a new TableAdapter is
 * posted to the RecyclerView through runOnUiThread.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues.TAG
import android.util.Log
import com.ellabex.nfcreadwrite.RecordActivity.ApiResponse
import com.ellabex.nfcreadwrite.RecordActivity.ResponseData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class RecordCallback(private val activity: RecordActivity) : Callback {

    /**
     * A failed call is only logged, so the table and the screen stay as they were and the user
     * gets no message.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.i(TAG, "onResponse:***** $e")
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        // Replies that are not successful are closed with no other handling and add no rows.
        if (response.isSuccessful) {
            val myResponseStr = response.body!!.string()
            // Only a body equal to this exact text counts as an invalid user; the same JSON with
            // other spacing would go on to the Gson parse.
            if (myResponseStr == "{\"Response\": \"Invalid User\"}") {
                activity.toast_invalid_user_detected?.show()
            } else {
                Log.i(TAG, "onResponse: $myResponseStr")
                val mResponse = Gson().fromJson(myResponseStr, ApiResponse::class.java)
                val sortedDatesAscending = mResponse.Response.sortedBy { activity.parseDate(it.date) }
                println("Sorted by date (ascending): $sortedDatesAscending")


                // Newest entries come first, so the row numbered 1 holds the latest date; with
                // parsed dates d1 earlier than d2, d2 is listed first.
                val sortedResponseData = mResponse.Response.sortedByDescending { activity.parseDate(it.date) }
                println("Sorted by date (descending): $sortedResponseData")

                val myResponse = ResponseData(sortedResponseData)
                // serializeNulls writes null fields as JSON null, so the getString calls below
                // return the text "null" for them instead of throwing for a missing key.
                val gson = GsonBuilder().serializeNulls().create()
                val jsonString = gson.toJson(myResponse)
                Log.i(TAG, "onResponse:*****--->> $jsonString")
                Log.i(TAG, "onResponse:*****--->>myResponse::::: $myResponse")

                val jsonObj = JSONObject(jsonString)
                // The array is read under the key "Response", so it depends on ResponseData
                // serializing its list under that name.
                val responseArray = jsonObj.getJSONArray("Response")

                val size = responseArray.length()

                // When the array is empty the loop body never runs, so no header is added and no
                // adapter is set.
                for (i in 0..size - 1) {
                    val jsonObject = responseArray.getJSONObject(i)
                    val date = jsonObject.getString("date")
                    val type = jsonObject.getString("type")
                    // Any type code other than these four shows as the text "null".
                    val typeWord: String =
                        if (type == "ne") "Needle" else if (type == "ha") "Probe" else if (type == "us") "User card" else if (type == "ch") "Admin card" else "null"
                    val usage = jsonObject.getString("usage")
                    // A null usage is serialized as JSON null, read back here as "null" and shown
                    // as "-"; the same mapping applies to sys, C, O and CN below.
                    val usageString: String = if (usage == "null") "-" else jsonObject.getString("usage")
                    val sys = jsonObject.getString("sys")
                    val sysString: String = if (sys == "null") "-" else jsonObject.getString("sys")
                    val country = jsonObject.getString("C")
                    val countryString: String = if (country == "null") "-" else jsonObject.getString("C")
                    val o = jsonObject.getString("O")
                    val oString: String = if (o == "null") "-" else jsonObject.getString("O")
                    val cn = jsonObject.getString("CN")
                    val cnString: String = if (cn == "null") "-" else jsonObject.getString("CN")
                    Log.i(
                        TAG,
                        "onCreate::onResponse:::Response Data:::*****---->>>>" + (i + 1) + date + jsonObject.getString(
                            "type"
                        ) +
                                jsonObject.getString("user") + jsonObject.optString("usage", null) + jsonObject.optString(
                            "sys",
                            null
                        ) +
                                jsonObject.optString("C", null) + jsonObject.optString(
                            "O",
                            null
                        ) + jsonObject.optString("CN", null)
                    )

                    // The header row is added only when the list is empty, so it stays at index 0,
                    // where TableAdapter colours it. The list is not cleared here, so a later
                    // response appends its rows after the existing ones and restarts S.No at 1.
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
                                "${(i + 1)}", date,
                                typeWord,
                                jsonObject.getString("user"), usageString,
                                sysString,
                                countryString,
                                oString,
                                cnString
                            )
                        )
                    } else {
                        activity.tableItems.add(
                            TableItem(
                                "${(i + 1)}", date,
                                typeWord,
                                jsonObject.getString("user"), usageString,
                                sysString,
                                countryString,
                                oString,
                                cnString
                            )
                        )
                    }
                    Log.i(
                        TAG,
                        "onCreate::onResponse:::Response Data:::****" + activity.tableItems.size
                    )
                    // A new adapter is set on every loop iteration, each with a copy of the list
                    // as it then stands, so the last one shows every row.
                    activity.runOnUiThread {
                        activity.binding.recyclerView.adapter = TableAdapter(activity.tableItems)
                    }
                }


            }


        } else response.close()
    }

}
