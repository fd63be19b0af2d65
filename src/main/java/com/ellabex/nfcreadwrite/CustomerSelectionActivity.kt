/*
 * Offers two ways on from customer selection. The add-customer button opens the new customer form
 * straight away. The existing-customer button first posts a records query for the session user.
 * The OkHttp callback runs off the main thread and goes back through runOnUiThread before it
 * touches any view. An array of records is grouped by organisation and shown in a searchable
 * dialog, and any other reply becomes a toast; picking a name starts AddDeviceActivity with that
 * name as the orgName extra.
 */
package com.ellabex.nfcreadwrite

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.SearchView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.sylanor.nfc.databinding.ActivityCustomerSelectionBinding
import com.sylanor.nfc.databinding.DialogSearchableDropdownBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Chooses how to go on with customers: add a new customer, or add a device to an existing one,
 * picked from the organisations of the session user's records. Select customer has no screen after
 * it in this version and is left without an action.
 */
class CustomerSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomerSelectionBinding
    /**
     * requestOrganisations appends the session username to this base to form the request URL, and
     * the same name also goes in the JSON body.
     */
    private val url = "http://chemotagtool.example:8008/?user="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAddCustomer.setOnClickListener {
            startActivity(Intent(this, AddNewCustomerActivity::class.java))
        }
        binding.btnAddDeviceExistCustomer.setOnClickListener {
            requestOrganisations()
        }
    }

    /*
     * asks the server for the session user's records, the request RecordActivity makes
     */
    private fun requestOrganisations() {
        // The body holds a single Query entry, for example
        // {"Query":[{"qtype":"records","uname":"<user>"}]}.
        val query = JSONObject().put(
            "Query",
            JSONArray().put(JSONObject().put("qtype", "records").put("uname", LoginActivity.session_username))
        )
        val request = Request.Builder()
            .url(url + LoginActivity.session_username)
            .post(query.toString().toRequestBody("application/json".toMediaType()))
            .addHeader("Content-Type", "application/json")
            .build()

        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so each path
        // hands its view work to runOnUiThread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("CustomerSelection", "Records request failed", e)
                runOnUiThread { showError("Unable to load organisations. Please try again.") }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the body has been read; a missing body becomes an
                // empty string, which JSONObject then fails to parse.
                val body = response.use { it.body?.string().orEmpty() }
                // A known user gets an array of records; otherwise Response holds the reason.
                val result = if (response.isSuccessful) runCatching { JSONObject(body).opt("Response") }.getOrNull() else null
                runOnUiThread {
                    if (result is JSONArray) {
                        showOrganisations(groupByOrganisation(result))
                    } else {
                        // A Response that is not an array, such as a message string, is shown as
                        // it is; null falls back to the generic text.
                        showError(result?.toString() ?: "Unable to load organisations. Please try again.")
                    }
                }
            }
        })
    }

    /*
     * one OrgData for each organisation, with the system serials of its records as given
     */
    private fun groupByOrganisation(records: JSONArray): List<OrgData> {
        // LinkedHashMap keeps organisations in the order of their first record, and that becomes
        // the dropdown order.
        val serials = LinkedHashMap<String, MutableList<String>>()
        for (i in 0 until records.length()) {
            val record = records.getJSONObject(i)
            // isNull is true both for a missing O and for a JSON null, so such records are skipped
            // entirely.
            if (record.isNull("O")) continue
            // getOrPut creates the list on an organisation's first record, so an organisation with
            // no sys values still appears, with an empty list; records (A,s1), (B,null), (A,s2)
            // give A→[s1,s2] and B→[], and a repeated sys is kept twice.
            val orgSerials = serials.getOrPut(record.getString("O")) { mutableListOf() }
            if (!record.isNull("sys")) {
                orgSerials.add(record.getString("sys"))
            }
        }
        return serials.map { (orgName, sys) -> OrgData(orgName, sys) }
    }

    /*
     * searchable dropdown of the organisations; the chosen one opens AddDeviceActivity
     */
    private fun showOrganisations(organisations: List<OrgData>) {
        val dropdown = DialogSearchableDropdownBinding.inflate(layoutInflater)
        val names = organisations.map { it.orgName }
        // The adapter gets its own mutable copy, because the filter clears and refills the
        // adapter's list while names keeps the full set to filter from.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names.toMutableList())
        dropdown.listView.adapter = adapter

        val dialog = AlertDialog.Builder(this)
            .setTitle("Select organisation")
            .setView(dropdown.root)
            .setNegativeButton("Cancel", null)
            .create()

        dropdown.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; the list is
            // filtered on every change instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty or all-space query matches every name, since every string contains the
                // empty string, and this restores the full list.
                val text = newText.orEmpty().trim()
                adapter.clear()
                adapter.addAll(names.filter { it.contains(text, ignoreCase = true) })
                return true
            }
        })
        dropdown.listView.setOnItemClickListener { _, _, position, _ ->
            dialog.dismiss()
            // The name is read from the adapter and not from names, because position counts within
            // the filtered list; with the query dub, position 0 is Dublin Clinic even though it is
            // second overall.
            startActivity(Intent(this, AddDeviceActivity::class.java).putExtra("orgName", adapter.getItem(position)))
        }
        dialog.show()
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
