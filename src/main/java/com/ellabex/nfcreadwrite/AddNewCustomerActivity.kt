/*
 * Collects an organisation, country, region and one or more device serials, then posts them as
 * JSON to a web service. onCreate binds the layout's views to top-level properties that the dialog
 * and request code share, marks the required labels and wires three buttons. Serials added through
 * a dialog go into the shared deviceList, which switches the screen from the empty serial field to
 * the list and its add-more button. Saving checks the organisation and at least one serial, then
 * sends the request on a background thread and reports the outcome as a toast on the main thread,
 * opening CustomerSelectionActivity on success.
 */
package com.ellabex.nfcreadwrite

import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylanor.nfc.R
import com.sylanor.nfc.databinding.ActivityAddNewCustomerBinding
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Top-level properties shared by every method here; they are assigned in onCreate, so reading them
 * earlier throws UninitializedPropertyAccessException.
 */
lateinit var btnSaveCustomerDetails: Button
lateinit var editTextDevice: EditText
lateinit var addOrg: EditText
lateinit var addCountry: EditText
lateinit var addRegion: EditText
lateinit var recyclerView: RecyclerView
lateinit var adapter: DeviceAdapter
lateinit var btnAddMore: Button
/**
 * Lives outside any activity instance, so entries would carry over between screens without the
 * clear in onCreate.
 */
val deviceList: MutableList<String> = ArrayList()

class AddNewCustomerActivity : BaseActivity() {
    // A member, so that it does not clash with AddDeviceActivity's top-level binding.
    private lateinit var binding: ActivityAddNewCustomerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewCustomerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Starts each screen with no serials, so the adapter and the validation in
        // saveCustomerDetails see an empty list.
        deviceList.clear()
        editTextDevice = binding.editTextDevice
        addOrg = binding.editAddorg
        addCountry = binding.editAddcountry
        addRegion = binding.editAddregion
        recyclerView = binding.deviceRecyclerView
        btnAddMore = binding.btnAddMore
        btnSaveCustomerDetails = binding.btnsavedetails
        // Whenever the adapter invokes this callback, the screen returns to its empty state: list
        // and add-more hidden, serial field shown.
        adapter = DeviceAdapter(deviceList) {
            recyclerView.visibility = View.GONE
            btnAddMore.visibility = View.GONE
            editTextDevice.visibility = View.VISIBLE
        }

        // Mark required fields with a red asterisk
        val sb = SpannableStringBuilder()
        sb.append("Organisation (31) ");
        // "Organisation (31) " is 18 characters, so the asterisk occupies [18, 19) and only it
        // turns red.
        val start = sb.length
        sb.append("*")
        val end = sb.length
        sb.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.addorg.text = sb

        val sa = SpannableStringBuilder()
        sa.append("System serial ")
        // "System serial " is 14 characters, so the red span covers [14, 15).
        val serialStart = sa.length
        sa.append("*")
        val serialEnd = sa.length
        sa.setSpan(ForegroundColorSpan(Color.RED), serialStart, serialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.addserial.text = sa


        // Setup RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        editTextDevice.setOnClickListener {
            showAddDeviceDialog()
        }

        btnAddMore.setOnClickListener {
            showAddDeviceDialog()
        }

        btnSaveCustomerDetails.setOnClickListener {
            saveCustomerDetails()
        }
    }

    private fun saveCustomerDetails() {
        // Only the organisation and the serial list are required; country and region may be blank.
        // The first failing check sets its error and stops.
        if (addOrg.text.isEmpty()) {
            addOrg.error = "Please enter Organisation name"
            return
        }

        if (deviceList.isEmpty()) {
            editTextDevice.error = "Please enter Device Serial Number"
            return
        }

        // The EditTexts themselves are passed, and their text is read and trimmed inside
        // sendAddRequest.
        sendAddRequest(addOrg,addCountry,addRegion,deviceList)


    }

    private fun showAddDeviceDialog() {
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_add_device, null)
        val editDeviceName = dialogView.findViewById<EditText>(R.id.editDeviceName)

        val builder = AlertDialog.Builder(this)
            .setTitle("Add Device Serial Number")
            .setView(dialogView)
            .setPositiveButton("ADD") { _, _ ->
                val deviceName = editDeviceName.text.toString().trim()
                // Input is trimmed first, so blank or whitespace-only entries are dropped;
                // duplicates are still accepted.
                if (deviceName.isNotEmpty()) {
                    deviceList.add(deviceName)
                    // The new item is at the last index, e.g. the third serial gives size 3 and
                    // position 2.
                    adapter.notifyItemInserted(deviceList.size - 1)
                    editTextDevice.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    btnAddMore.visibility = View.VISIBLE
                }
            }
            .setNegativeButton("Cancel", null)

        val dialog = builder.create()
        dialog.show()
    }


    private fun sendAddRequest(
        orgEditText: EditText,
        cEditText: EditText,
        stEditText: EditText,
        serialList: List<String>
    ) {
        val client = OkHttpClient()

        val org = orgEditText.text.toString().trim()
        val c = cEditText.text.toString().trim()
        val st = stEditText.text.toString().trim()

        // Query item with the organisation details and all device serials
        val jsonItem = JSONObject().apply {
            put("qtype", "add")
            put("Org", org)
            put("C", c)
            put("st", st)
            put("serial", JSONArray(serialList))
        }

        // Wrap the item in the required format
        val jsonObj = JSONObject().apply {
            put("Query", JSONArray().put(jsonItem))
        }

        val jsonString = jsonObj.toString()
        Log.i(TAG,"finalObj:::: "+jsonObj)

        // The media type sets the body's Content-Type; the explicit header is added to the request
        // as well.
        val JSONMediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonString.toRequestBody(JSONMediaType)

        val request = Request.Builder()
            .url("https://service.example/?user=appuser")
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .build()

        // execute() blocks until the response arrives, and Android forbids network calls on the
        // main thread, so the call runs here.
        Thread {

            // An exception thrown by execute(), such as no connectivity, is reported like a
            // refused request.
            (try { client.newCall(request).execute() } catch (e: IOException) { null }).use { response ->
                if (response == null || !response.isSuccessful) {
                    Log.i(TAG,"sendAddRequestnewapi::: "+response)
                    // Toasts and activity starts must happen on the main thread, so both outcomes
                    // are posted to the main looper.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            applicationContext,
                            "Request failed. Customer details are not added. Try again after sometime",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            applicationContext,
                            "Customer details added successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        // This replaces the activity's intent property before starting the next
                        // screen; the current activity is not finished here.
                        intent = Intent(applicationContext, CustomerSelectionActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }.start()





    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed() runs first, then CustomerSelectionActivity is opened explicitly.
        intent = Intent(applicationContext, CustomerSelectionActivity::class.java)
        startActivity(intent)
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_logout -> {
                // Only LoginActivity is started; no session data is cleared in this method.
                displayLoginPage()
                Toast.makeText(applicationContext, "Logout", Toast.LENGTH_SHORT).show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val loginMenuItem = menu.findItem(R.id.action_dropdown_username)
        // The !! throws if menu_main lacks this item; the title is refreshed with the stored
        // username each time the menu is prepared.
        loginMenuItem!!.title = LoginActivity.session_username
        return super.onPrepareOptionsMenu(menu)
    }

    private fun displayLoginPage() {
        intent = Intent(applicationContext, LoginActivity::class.java)
        startActivity(intent)
    }
}
