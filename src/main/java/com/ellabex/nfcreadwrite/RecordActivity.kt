/*
 * Shows the signed-in user's records in a table fetched from a server, lets the user filter and
 * re-sort them, and renders rows into a multi-page PDF. Every request here, in onCreate and in
 * readDB, posts the same JSON body carrying LoginActivity.session_username; requests differ only
 * in which okhttp3 callback receives the reply. Those callbacks run on OkHttp threads, so view
 * changes are posted back with runOnUiThread. readDB fills the shared tableItems list and the
 * distinct system and organization sets, then clicks updateButton, which rebuilds both spinners
 * from those sets so their selections can start filtered fetches. The download control shows a
 * non-cancelable progress dialog, and generatePDF closes it through dismissProgressDialog after
 * writing data_record.pdf.
 */
package com.ellabex.nfcreadwrite

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.sylanor.nfc.R
import com.sylanor.nfc.databinding.ActivityRecordBinding
import com.google.android.material.datepicker.MaterialDatePicker

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Holds the table rows, the filter lists and the dialog state; UI listeners and OkHttp callbacks
 * both read and write them.
 */
class RecordActivity : AppCompatActivity() {
    private var spinnerSys: Spinner? = null
    private var spinnerOrg: Spinner? = null
    private var editText: Button? = null
    /**
     * Set by showProgressDialog and null until the first download click; it is dismissed on the
     * offline and exception paths of that click and by dismissProgressDialog.
     */
    internal var alertDialog: AlertDialog? = null
    /**
     * Inflated first in onCreate, before any listener or callback can touch it; readDB's callback
     * reaches recyclerView through it.
     */
    lateinit var binding: ActivityRecordBinding
    /**
     * Built once in onCreate and shown by readDB when the server answers with the exact
     * invalid-user text.
     */
    var toast_invalid_user_detected: Toast? = null

    /**
     * Base address; each request appends the session username as is, with no URL encoding, while
     * the POST body carries the same name JSON-quoted.
     */
    var url = "http://chemotagtool.example:8008/?user="
    data class ResponseData(val Response: List<ResponseItem>)
    /**
     * One element of the server's Response array as parseJsonData builds it; date is the only
     * field that has no default and cannot be null.
     */
    data class ResponseItem(
        val user: String? = null,
        val date: String,
        val type: String? = null,
        val usage: String? = null,
        val sys: String? = null,
        val C: String? = null,
        val O: String? = null,
        val CN: String? = null)

    // Filled on OkHttp threads while the main thread reads and clears it, so each operation is
    // synchronized, and each table adapter keeps a copy of it.
    val tableItems: MutableList<TableItem> = Collections.synchronizedList(mutableListOf())
    /**
     * Copy of mySetSystem, taken again after each parsed row in readDB; updateButton's click lists
     * its names after the fixed first entry of the system spinner.
     */
    var mySystemArrayList: ArrayList<String> = arrayListOf()
    /**
     * Copy of mySetOrganization, refreshed at the same points and used the same way for the
     * organization spinner.
     */
    var myOrganizationArrayList: ArrayList<String> = arrayListOf()
    /**
     * Gate for the organization spinner: while false, the next 'Search by Organization...'
     * selection only sets it to true; while true, that selection triggers a full reload.
     */
    var isAvailable = false

    /**
     * Distinct system values seen by readDB, leaving out '-' and empty text; readDB only adds to
     * this set, so names gathered on earlier loads stay in it.
     */
    val mySetSystem = mutableSetOf<String>()
    /**
     * Distinct organization values, gathered by the same rule as mySetSystem.
     */
    val mySetOrganization = mutableSetOf<String>()
    /**
     * Bound to R.id.editText in onCreate before readDB is called; readDB's callback calls
     * performClick on it, so that binding must come first.
     */
    lateinit var updateButton: TextView
    @SuppressLint("RestrictedApi", "MissingInflatedId", "SetTextI18n", "SuspiciousIndentation",
        "ResourceType"
    )
    /**
     * Order matters here: binding and the toast come first, updateButton is bound and every
     * listener attached before readDB starts the first load, and the visibility defaults set after
     * it make unselectFilter and ascendingSortBtn the visible half of their pairs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toast_invalid_user_detected = Toast.makeText(this, INVALID_USER_DETECTED, Toast.LENGTH_SHORT)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)



        // Built once and handed to DateRangeCallback on each unselectFilter click; its title is
        // empty.
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("")
            .build()

        // Download control: it clears the table, shows the blocking progress dialog, then fetches
        // for OnCreateResponseCallback; generatePDF ends by dismissing that dialog.
        val records : LinearLayout = findViewById(R.id.download_pdf_LinearLayout)
        records.setOnClickListener {
            // Cleared before the fetch so that the reply fills an empty list; readDB's parsing,
            // for one, adds its header row only when the list is empty.
            tableItems.clear()
            showProgressDialog()
            try {
                // The dialog is already showing and cannot be cancelled by the user, so the
                // offline branch has to dismiss it itself.
                if (checkForInternet(this@RecordActivity)) {
                    val client = OkHttpClient()
                    val mediaType = "application/json".toMediaType()
                    // JSONObject.quote adds the surrounding quotes and escapes the name, so a
                    // username with quotes or backslashes still gives valid JSON; trimIndent
                    // removes the shared leading spaces.
                    val body = """
    {
        "Query": [
            {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
        ]
    }
""".trimIndent()
                    val requestBody = RequestBody.create(mediaType, body)

                    val request = Request.Builder()
                        .url(url + LoginActivity.session_username)
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json")
                        .build()

                    // enqueue returns at once and the reply reaches OnCreateResponseCallback on an
                    // OkHttp thread, wrapped in FailureRoutingCallback.
                    client.newCall(request).enqueue(FailureRoutingCallback(OnCreateResponseCallback(this@RecordActivity)))

                } else {
                    // If not connected to the internet, close the progress dialog and show a toast
                    // message.
                    alertDialog?.dismiss()
                    Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()

                }
            } catch (e: Exception) {
                // An exception while building or queuing the request only closes the dialog; no
                // message is shown.
                alertDialog?.dismiss()
            }
        }
        // These locals, not the class fields of the same names, are what the listeners and
        // updateButton's click work with.
        val spinnerSys: Spinner = findViewById(R.id.spinnerSys)
        val spinnerOrg: Spinner = findViewById(R.id.spinnerOrg)
        updateButton = findViewById(R.id.editText)
        // One list backs both first adapters, so both spinners start with the single entry 'Search
        // By...', which both listeners ignore.
        val options = mutableListOf<String>()
        options.add("Search By...")
        // Create an ArrayAdapter using the string array and a default spinner layout.
        val adapterSys = ArrayAdapter(this, android.R.layout.simple_spinner_item, options)
        // Specify the layout to use when the list of choices appears.
        adapterSys.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner.
        spinnerSys.adapter = adapterSys
        // Create an ArrayAdapter using the string array and a default spinner layout.
        val adapterOrg = ArrayAdapter(this, android.R.layout.simple_spinner_item, options)
        // Specify the layout to use when the list of choices appears.
        adapterOrg.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner.
        spinnerOrg.adapter = adapterOrg
        // Once updateButton has run, entries are 'Search by System...' followed by system names:
        // the first entry clears and reloads all records, and a name starts a fetch that
        // SysFilterResponseCallback handles with that name.
        spinnerSys.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Get the selected item from the spinner.
                val selectedItem = parent?.getItemAtPosition(position).toString()
                // Matched by exact text, so these labels must stay equal to the ones added in
                // updateButton's click.
                if(selectedItem=="Search by System...")
                {
                    tableItems.clear()
                    Toast.makeText(this@RecordActivity, "Selected: $selectedItem", Toast.LENGTH_SHORT).show()
                    if (checkForInternet(this@RecordActivity)) {
                        val client = OkHttpClient()
                        val mediaType = "application/json".toMediaType()
                        val body = """
    {
        "Query": [
            {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
        ]
    }
""".trimIndent()
                        val requestBody = RequestBody.create(mediaType, body)
                        val request = Request.Builder()
                            .url(url + LoginActivity.session_username)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json")
                            .build()

                        // Full reload; AllRecordsResponseCallback gets the reply.
                        client.newCall(request).enqueue(FailureRoutingCallback(AllRecordsResponseCallback(this@RecordActivity)))
                    } else {
                        Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()
                    }
                }
                else if(selectedItem=="Search By...") {}
                else if(selectedItem=="Search by Organization...") {}
                else {
                    // Both placeholder entries fell through the empty branches above; any other
                    // text is taken as a system name.
                    Toast.makeText(this@RecordActivity, "Selected: $selectedItem", Toast.LENGTH_SHORT).show()
                    tableItems.clear()
                    Toast.makeText(this@RecordActivity, "Selected: $selectedItem", Toast.LENGTH_SHORT).show()
                    if (checkForInternet(this@RecordActivity)) {
                        val client = OkHttpClient()
                        val mediaType = "application/json".toMediaType()
                        val body = """
                            {
                                "Query": [
                                    {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                                ]
                            }
                     """.trimIndent()
                        val requestBody = RequestBody.create(mediaType, body)
                        val request = Request.Builder()
                            .url(url + LoginActivity.session_username)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json")
                            .build()
                        // The chosen system name travels with the handler.
                        client.newCall(request).enqueue(FailureRoutingCallback(SysFilterResponseCallback(this@RecordActivity, selectedItem)))
                    } else {
                        Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Same scheme as the system spinner, but 'Search by Organization...' is gated by
        // isAvailable and an organization name goes to ItemSelectedCallback.
        spinnerOrg.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Get the selected item from the spinner.
                val selectedItem = parent?.getItemAtPosition(position).toString()
                // The automatic selection of position 0 after updateButton sets a new adapter
                // lands here with isAvailable false, so it only arms the flag; a later pick of
                // this entry by the user takes the next branch and reloads.
                if(selectedItem=="Search by Organization..." && !isAvailable)
                {
                    isAvailable = true
                }
                else if(selectedItem=="Search by Organization..." && isAvailable)
                {
                    // Stays true, so every later pick of this entry reloads all records.
                    isAvailable = true
                    tableItems.clear()
                    Toast.makeText(this@RecordActivity, "Selected: $selectedItem", Toast.LENGTH_SHORT).show()
                    if (checkForInternet(this@RecordActivity)) {
                        val client = OkHttpClient()
                        val mediaType = "application/json".toMediaType()
                        val body = """
                            {
                                "Query": [
                                    {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                                ]
                            }
                            """.trimIndent()

                        val requestBody = RequestBody.create(mediaType, body)
                        val request = Request.Builder()
                            .url(url + LoginActivity.session_username)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json")
                            .build()
                        client.newCall(request).enqueue(FailureRoutingCallback(AllRecordsResponseCallback(this@RecordActivity)))
                    } else {
                        // If not connected to the internet, show a toast message.
                        Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()
                    }

                }
                else if(selectedItem=="Search By...") {}
                else if(selectedItem=="Search by System...") {}
                else {
                    tableItems.clear()
                    Toast.makeText(this@RecordActivity, "Selected: $selectedItem", Toast.LENGTH_SHORT).show()
                    if (checkForInternet(this@RecordActivity)) {
                        val client = OkHttpClient()
                        val mediaType = "application/json".toMediaType()
                        val body = """
                            {
                                "Query": [
                                    {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                                ]
                            }
                            """.trimIndent()
                        val requestBody = RequestBody.create(mediaType, body)
                        val request = Request.Builder()
                            .url(url + LoginActivity.session_username)
                            .post(requestBody)
                            .addHeader("Content-Type", "application/json")
                            .build()
                        // The chosen organization name travels with the handler.
                        client.newCall(request).enqueue(FailureRoutingCallback(ItemSelectedCallback(this@RecordActivity,selectedItem)))
                    } else {
                        // If not connected to the internet, show a toast message.
                        Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Rebuilds both spinners from the lists readDB collected; readDB triggers this through
        // performClick once all rows are parsed.
        updateButton.setOnClickListener {
            val itemsSys = ArrayList<String>()
             itemsSys.add("Search by System...")
            for (item in mySystemArrayList) {
                    itemsSys.add(item)
                    println(item)
                Log.i(TAG, "onCreate:***updateButton:::: $item")
                // Runs once per system name, so the table is emptied when the list has names and
                // left alone when it is empty.
                tableItems.clear()
            }
            Log.i(TAG, "onCreate:***updateButton:::: ${mySystemArrayList.size}")
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, itemsSys)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // A new adapter resets the selection to position 0, 'Search by System...', which the
            // system listener answers by clearing the table and fetching all records again.
            spinnerSys.adapter = adapter
            // Notify the adapter that the data has changed
            adapter.notifyDataSetChanged()

            val itemsOrg = ArrayList<String>()
             itemsOrg.add("Search by Organization...")
            for (item in myOrganizationArrayList) {
                itemsOrg.add(item)
                println(item)
                Log.i(TAG, "onCreate:***updateButton::myOrganizationArrayList:: $item")
                tableItems.clear()
            }
            Log.i(TAG, "onCreate:***updateButton::myOrganizationArrayList:: ${myOrganizationArrayList.size}")

            val adapterorg = ArrayAdapter(this, android.R.layout.simple_spinner_item, itemsOrg)
            adapterorg.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // The new adapter selects "Search by Organization..." by itself: skip that selection
            // again, so that only the system spinner reloads the table.
            isAvailable = false
            spinnerOrg.adapter = adapterorg

            // Notify the adapter that the data has changed
            adapterorg.notifyDataSetChanged()

        }
        // First load; it runs after every listener is attached, so the performClick its callback
        // makes on updateButton reaches the handler above.
        readDB()

        // Each filter and sort control is a pair of views of which only one is visible; clicking
        // the visible one hides it and shows its partner.
        binding.unselectFilter.setVisibility(View.VISIBLE)
        binding.selectFilter.setVisibility(View.GONE)
        binding.ascendingSortBtn.setVisibility(View.VISIBLE)
        binding.descendingSortBtn.setVisibility(View.GONE)

        // Switches to the date filter: it empties the table and fetches for DateRangeCallback,
        // which also receives the picker built above; this handler is not wrapped in
        // FailureRoutingCallback.
        binding.unselectFilter.setOnClickListener {
            binding.unselectFilter.setVisibility(View.GONE)
            binding.selectFilter.setVisibility(View.VISIBLE)
            tableItems.clear()
            try {
                if (checkForInternet(this@RecordActivity)) {
                    val client = OkHttpClient()
                    val mediaType = "application/json".toMediaType()
                    val body = """
                        {
                            "Query": [
                                {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                            ]
                        }
                     """.trimIndent()
                    val requestBody = RequestBody.create(mediaType, body)

                    val request = Request.Builder()
                        .url(url + LoginActivity.session_username)
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json")
                        .build()
                    client.newCall(request).enqueue(DateRangeCallback(this@RecordActivity, dateRangePicker))

                } else {
                    // If not connected to the internet, show a toast message.
                    Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()

                }
            } catch (e: Exception) {
            }
        }

        // Going back to the unfiltered view reloads through readDB.
        binding.selectFilter.setOnClickListener {
            binding.selectFilter.setVisibility(View.GONE)
            binding.unselectFilter.setVisibility(View.VISIBLE)
            readDB()
        }
        // Descending control: it swaps to the ascending control, empties the table, notifies the
        // current adapter, then fetches for RecordCallback.
        binding.descendingSortBtn.setOnClickListener {
            binding.descendingSortBtn.setVisibility(View.GONE)
            binding.ascendingSortBtn.setVisibility(View.VISIBLE)
            tableItems.clear()
            // The ?. call does nothing while no adapter is set, as before readDB's first row
            // arrives.
            binding.recyclerView.adapter?.notifyDataSetChanged()

            try {
                if (checkForInternet(this@RecordActivity)) {
                val client = OkHttpClient()
                val mediaType = "application/json".toMediaType()
                val body = """
                        {
                            "Query": [
                                {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                            ]
                        }
                     """.trimIndent()
                val requestBody = RequestBody.create(mediaType, body)
                val request = Request.Builder()
                    .url(url + LoginActivity.session_username)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .build()
                client.newCall(request).enqueue(FailureRoutingCallback(RecordCallback(this@RecordActivity)))
            }

            else {
                // If not connected to the internet, show a toast message.
                Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT)
                    .show()

            }
        } catch (e: Exception) {
        }
        }
        // Ascending control: the mirror of the descending one, with SortedResponseCallback
        // handling the reply.
        binding.ascendingSortBtn.setOnClickListener {
            binding.ascendingSortBtn.setVisibility(View.GONE)
            binding.descendingSortBtn.setVisibility(View.VISIBLE)
            Log.i(TAG, "onCreate::: $tableItems")
            tableItems.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()

            try {
                if (checkForInternet(this@RecordActivity)) {
                    val client = OkHttpClient()
                    val mediaType = "application/json".toMediaType()
                    val body = """
                        {
                            "Query": [
                                {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                            ]
                        }
                     """.trimIndent()
                    val requestBody = RequestBody.create(mediaType, body)
                    val request = Request.Builder()
                        .url(url + LoginActivity.session_username)
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json")
                        .build()
                    client.newCall(request).enqueue(FailureRoutingCallback(SortedResponseCallback(this@RecordActivity)))
                }

                else {
                    // If not connected to the internet, show a toast message.
                    Toast.makeText(this@RecordActivity, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()

                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fetches all records and appends them to tableItems: each element of Response has its type
     * code mapped to a label and its JSON nulls turned into '-', becomes one TableItem, and adds
     * its system and organization to the filter sets; the spinners are rebuilt afterwards through
     * updateButton.
     */
    private fun readDB() {
        try {
            // The offline toast is shown on the caller's thread; readDB is called from onCreate
            // and from the selectFilter click, both on the main thread.
            if (checkForInternet(this)) {
                val client = OkHttpClient()
                val mediaType = "application/json".toMediaType()
                val body = """
                        {
                            "Query": [
                                {"qtype": "records", "uname": ${JSONObject.quote(LoginActivity.session_username)}}
                            ]
                        }
                     """.trimIndent()
                val requestBody = RequestBody.create(mediaType, body)
                val request = Request.Builder()
                    .url(url + LoginActivity.session_username)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .build()

                // The anonymous callback below runs on an OkHttp thread, so every view change
                // inside it goes through runOnUiThread.
                client.newCall(request).enqueue(FailureRoutingCallback(object : okhttp3.Callback {

                    // A network failure is only logged, and the table keeps whatever it held.
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        Log.i(TAG, "onResponse:***** $e")
                        e.printStackTrace()
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        if (response.isSuccessful) {
                            // string() reads the whole body and closes it, so this path needs no
                            // separate close.
                            val responseData = response.body!!.string()
                            // Only this exact text counts as the invalid-user reply; any other
                            // text goes on to JSON parsing.
                            if (responseData == "{\"Response\": \"Invalid User\"}") {
                                toast_invalid_user_detected?.show()
                            } else {
                                Log.i(TAG, "onResponse:---****---:: $responseData")
                                // getJSONArray throws JSONException when Response is missing or is
                                // not an array.
                                val jsonObject = JSONObject(responseData)
                                val jsonArray = jsonObject.getJSONArray("Response")
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    val date = jsonObject.getString("date")
                                    val user = jsonObject.getString("user")
                                    val type: String
                                    // Maps the two-letter code to a label: 'ne' to Needle, 'ha' to
                                    // Probe, 'us' to User card, 'ch' to Admin card; any other
                                    // code, JSON null included, shows as the text 'null'.
                                    if (jsonObject.getString("type") == "ne") type = "Needle"
                                    else if (jsonObject.getString("type") == "ha") type = "Probe"
                                    else if (jsonObject.getString("type") == "us") type = "User card"
                                    else if (jsonObject.getString("type") == "ch") type = "Admin card"
                                    else type = "null"
                                    val usage: String
                                    // getString returns the text 'null' for a JSON null value,
                                    // which is why that text is compared here to show '-' instead;
                                    // a missing key throws JSONException.
                                    if (jsonObject.getString("usage") == "null") usage = "-"
                                    else usage = jsonObject.getString("usage")
                                    val system: String
                                    if(jsonObject.getString("sys")=="null") system = "-"
                                    else system = jsonObject.getString("sys")
                                    val country: String
                                    if(jsonObject.getString("C")=="null") country = "-"
                                    else country = jsonObject.getString("C")
                                    val org: String
                                    if(jsonObject.getString("O")=="null") org = "-"
                                    else org = jsonObject.getString("O")
                                    val cname: String
                                    if(jsonObject.getString("CN")=="null") cname = "-"
                                    else cname = jsonObject.getString("CN")

                                    Log.i(
                                        TAG, "onCreate::onResponse:::Response Data:::*****" + (i + 1) +
                                                date + jsonObject.getString("type") +
                                                jsonObject.getString("user") + jsonObject.optString("usage", null) +
                                                jsonObject.optString("sys", null) + jsonObject.optString("C", null) +
                                                jsonObject.optString("O", null) + jsonObject.optString("CN", null)

                                    )



                                    // An empty list gets a header row first, and the S.No numbers
                                    // i + 1 follow it; e.g. three records into an empty list give
                                    // four items: the header, then rows 1, 2 and 3. When the list
                                    // already holds rows, no header is added and numbering still
                                    // starts at 1.
                                    if (tableItems.size == 0) {
                                        tableItems.add(
                                            TableItem(
                                                "S.No", "Date", "Type", "User", "Usage",
                                                "System", "Country", "Organization", "CN"
                                            )
                                        )
                                        tableItems.add(
                                            TableItem((i + 1).toString(), date, type, user, usage,
                                                system, country, org, cname
                                            )
                                        )
                                    } else {
                                        tableItems.add(
                                            TableItem((i + 1).toString(), date, type, user, usage,
                                                system, country, org, cname
                                            )
                                        )
                                    }
                                    // '-' and empty values stay out of the filter sets, and the
                                    // sets drop duplicates, so each name appears once in the
                                    // spinners.
                                    if (system != "-" && system != "") {
                                        mySetSystem.add(system)
                                    }
                                    if (org != "-" && org != "") {
                                        mySetOrganization.add(org)
                                    }

                                    // Rebuilt after every row so the lists always match the sets;
                                    // updateButton reads them only after the whole loop.
                                    mySystemArrayList = ArrayList(mySetSystem)
                                    myOrganizationArrayList = ArrayList(mySetOrganization)
                                    Log.i(TAG, "onCreate:***::onResponse:::mySystemArrayList:: Data:::${mySystemArrayList.size}")
                                    val joinedSystems = mySystemArrayList.joinToString("*")
                                    Log.i(TAG, "onCreate:***::onResponse:::mySystemArrayList:: Data:::$joinedSystems")
                                    Log.i(TAG, "onCreate::onResponse:::mySystemArrayList::myOrganizationArrayList:: Data:::${myOrganizationArrayList.size}")
                                    val joinedOrganizations = myOrganizationArrayList.joinToString("*")
                                    Log.i(TAG, "onCreate::onResponse:::mySystemArrayList::myOrganizationArrayList:: Data:::$joinedOrganizations")
                                    Log.i(TAG, "onCreate::onResponse:::Response Data:::size:::${tableItems.size}")

                                    // A new TableAdapter over tableItems is posted once per row;
                                    // posts run in order, so the adapter posted for the last row
                                    // is installed last.
                                    runOnUiThread {
                                        binding.recyclerView.adapter = TableAdapter(tableItems)
                                    }
                                }
                                // Posted after the loop, so it runs after all the adapter posts
                                // above.
                                runOnUiThread {
                                    updateButton.performClick()
                                }
                            }
                        } else response.close()
                    }
                }))
            } else {
                // If not connected to the internet, show a toast message.
                Toast.makeText(this, "Please turn on the Internet ", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }

    data class ApiResponse(val Response: List<ResponseItem>)

    /**
     * Turns a reply into ResponseItems in array order, without relabeling; usage, O and CN become
     * Kotlin null for a JSON null or a missing key, since isNull is true for both. user, date,
     * type, sys and C come through getString, which yields the text 'null' for JSON null and
     * throws JSONException for a missing key, as does a missing Response array.
     */
    internal fun parseJsonData(jsonString: String): List<ResponseItem> {
        val responseItems = mutableListOf<ResponseItem>()
        val jsonObject = JSONObject(jsonString)
        val jsonArray = jsonObject.getJSONArray("Response")
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val responseItem = ResponseItem(
                user = jsonObject.getString("user"),
                date = jsonObject.getString("date"),
                type = jsonObject.getString("type"),
                usage = if (jsonObject.isNull("usage")) null else jsonObject.getString("usage"),
                sys = jsonObject.getString("sys"),
                C = jsonObject.getString("C"),
                O = if (jsonObject.isNull("O")) null else jsonObject.getString("O"),
                CN = if (jsonObject.isNull("CN")) null else jsonObject.getString("CN")
            )
            responseItems.add(responseItem)
        }
        return responseItems
    }

    /**
     * Parses a yyyy-MM-dd prefix in the device's default locale, ignoring any text after it; an
     * unparseable string throws ParseException, and the current time is returned only if parse
     * gives null.
     */
    internal fun parseDate(dateString: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.parse(dateString) ?: Date()
    }

    /**
     * True only when the active network's capabilities report Wi-Fi or cellular transport; no
     * active network, no capabilities or any other transport, such as Ethernet, gives false. It
     * checks the transport, not whether the server answers.
     */
    @SuppressLint("ServiceCast")
    private fun checkForInternet(context: Context): Boolean {

        // Get the ConnectivityManager
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check for network connections

        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            // Wi-Fi Transport Type
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            // Cellular Transport Type
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Draws data as a table on 595 by 842 point pages, the A4 size, repeating the header row on
     * every page, writes the PDF to a fixed path, then calls dismissProgressDialog, which closes
     * the dialog and opens PDFViewActivity. Only column2 to column9 of each item are drawn, and
     * empty data still gives one page with the header only.
     */
    internal fun generatePDF(data: MutableList<TableItem>) {
        Log.i(TAG, "generatePDF:::onCreate::onResponse:::Response Data:::***** ${data.size}")
        val pdfDocument = PdfDocument()

        // Header labels use 10-point bold and cell text 9-point regular, both anti-aliased.
        val headerPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 9f
        }

        val linePaint = Paint().apply {
            color = Color.BLACK
            strokeWidth = 1.5f
        }

        val pageWidth = 595
        val pageHeight = 842
        val leftMargin = 20f
        val topMargin = 50f
        // Height of the header row only; data rows take their height from their text.
        val rowHeight = 25f
        var currentPageNumber = 1

        // Eight widths for the eight drawn columns, 560 points in all, so from the 20-point left
        // margin the table ends at 580, inside the 595-point page.
        val columnWidths = listOf(60f, 60f, 60f, 60f, 60f, 60f, 100f, 100f)
        // runningFold keeps the start value, giving nine x positions: 20, 80, 140, 200, 260, 320,
        // 380, 480 and 580; entry i is the left edge of column i, and the last is the table's
        // right edge.
        val columnPositions = columnWidths.runningFold(leftMargin) { acc, width -> acc + width }

        // Starts a page and draws its header row between y = 50 and y = 75, with labels on
        // baseline 65, 10 points in from each column edge; each page must go to finishPage before
        // the next starts.
        fun createNewPage(pageNumber: Int): PdfDocument.Page {
            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas
            // Eight labels, matching the eight widths and the eight values drawn per row.
            val headers = listOf("Date", "Type", "User", "Usage", "Sys", "Country", "Organization", "CardName")
            headers.forEachIndexed { index, header ->
                canvas.drawText(header, columnPositions[index] + 10, topMargin + 15, headerPaint)
            }
            canvas.drawLine(leftMargin, topMargin, columnPositions.last(), topMargin, linePaint)
            canvas.drawLine(leftMargin, topMargin + rowHeight, columnPositions.last(), topMargin + rowHeight, linePaint)
            columnPositions.forEach { canvas.drawLine(it, topMargin, it, topMargin + rowHeight, linePaint) }
            return page
        }

        var currentPage = createNewPage(currentPageNumber)
        var currentCanvas = currentPage.canvas

        // Data rows begin right under the header row, at y = 75.
        var yPosition = topMargin + rowHeight

        val bottomMargin = 40f

        data.forEach { item ->
            val values = listOf(item.column2, item.column3, item.column4, item.column5, item.column6, item.column7, item.column8, item.column9)
            val cellPadding = 5f
            val rowSpacing = 10f
            // Row height is the tallest cell text as getTextHeight lays it out at a width from
            // columnWidths less 5 points of padding on each side; it is measured on the full text,
            // not on the shortened text drawn below.
            var maxHeight = getTextHeight(values.first(), columnWidths[values.indexOf(values.first())] - cellPadding * 2, textPaint)

            values.drop(1).forEach { value ->
                maxHeight = maxOf(maxHeight, getTextHeight(value, columnWidths[values.indexOf(value)] - cellPadding * 2, textPaint))
            }

            // Adds 10 points of spacing; e.g. a tallest cell of 22 points gives a 32-point row.
            val requiredRowHeight = maxHeight + rowSpacing

            // Page break when the row would pass 802, that is 842 less the 40-point bottom margin;
            // e.g. at y = 790 a 20-point row would end at 810, so the page is finished, a new page
            // with its own header starts, and the row goes at 75. A row taller than the page's 727
            // usable points is still drawn on the fresh page.
            if (yPosition + requiredRowHeight > pageHeight - bottomMargin) {
                pdfDocument.finishPage(currentPage)
                currentPageNumber++
                currentPage = createNewPage(currentPageNumber)
                currentCanvas = currentPage.canvas
                yPosition = topMargin + rowHeight
            }

            values.forEachIndexed { index, value ->
                val columnLeft = columnPositions[index]
                val maxWidth = columnWidths[index] - cellPadding * 2

                // getWrappedText cuts the text with an ellipsis once it would take more than twice
                // this width on one line; StaticLayout then wraps what is left at this width.
                val wrappedText = getWrappedText(value, maxWidth, textPaint)
                val staticLayout = StaticLayout.Builder.obtain(wrappedText, 0, wrappedText.length, textPaint, maxWidth.toInt())
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0f, 1f)
                    .build()

                // save and restore keep the translate local to this cell, so the next cell starts
                // from the page's own origin.
                currentCanvas.save()
                // Centres the text block vertically in the row; e.g. a 32-point row and a 12-point
                // layout give an offset of 10 below the row's top.
                currentCanvas.translate(columnLeft + cellPadding, yPosition + (requiredRowHeight / 2 - staticLayout.height / 2))
                staticLayout.draw(currentCanvas)
                currentCanvas.restore()
            }

            // Draws the row's bottom border and the nine vertical lines across its height; its top
            // border is the previous row's bottom or the header's.
            currentCanvas.drawLine(leftMargin, yPosition + requiredRowHeight, columnPositions.last(), yPosition + requiredRowHeight, linePaint)
            columnPositions.forEach { currentCanvas.drawLine(it, yPosition, it, yPosition + requiredRowHeight, linePaint) }

            yPosition += requiredRowHeight
        }

        // The last page is still open here and must be finished before writeTo.
        pdfDocument.finishPage(currentPage)

        // Fixed absolute path; if its directory is missing or not writable, FileOutputStream
        // throws an IOException, which is only printed.
        val pdfFile = File("/storage/emulated/0/Android/data/com.sylanor.nfc/files/data_record.pdf")
        try {
            FileOutputStream(pdfFile).use { outputStream -> pdfDocument.writeTo(outputStream) }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // close runs whether or not the write worked, and dismissProgressDialog below runs in
            // both cases as well.
            pdfDocument.close()
        }

        dismissProgressDialog()
    }

    /**
     * Returns the height in pixels of the text wrapped by StaticLayout at the given width,
     * truncated to whole pixels, with normal line spacing; e.g. text that needs two lines returns
     * about twice the height of one line.
     */
    private fun getTextHeight(text: String, maxWidth: Float, paint: TextPaint): Float {
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidth.toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .build()
        return staticLayout.height.toFloat()
    }

    /**
     * TextUtils.ellipsize fits the text into twice the column width on one line, ending it in '…'
     * when it had to cut; text that fits comes back unchanged, so both branches give the original
     * text in that case.
     */
    private fun getWrappedText(text: String, maxWidth: Float, paint: TextPaint): String {
        val ellipsizedText = TextUtils.ellipsize(text, paint, maxWidth * 2, TextUtils.TruncateAt.END).toString()
        return if (ellipsizedText.contains("…")) ellipsizedText else text
    }

    /**
     * Shows a dialog built from progress_dialog that the user cannot cancel, and keeps it in
     * alertDialog so the offline path, the exception path and dismissProgressDialog can close it.
     */
    private fun showProgressDialog() {
        // Inflate the dialog layout
        val dialogView = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null)
        // Create the AlertDialog
        alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        // Show the dialog
        alertDialog?.show()
    }
    /**
     * Closes the progress dialog and opens PDFViewActivity; the new Intent is assigned to the
     * activity's own intent property, so getIntent afterwards returns it rather than the one that
     * started this screen.
     */
    private fun dismissProgressDialog() {
        // Dismiss the dialog if it's showing
        alertDialog?.dismiss()
        // Open the PDF viewer
        intent = Intent(applicationContext, PDFViewActivity::class.java)
        startActivity(intent)
    }
    /**
     * Text of toast_invalid_user_detected.
     */
    companion object {
        const val INVALID_USER_DETECTED = "Invalid User"
    }
}
