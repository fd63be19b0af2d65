package com.ellabex.nfcreadwrite

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import com.sylanor.nfc.databinding.ActivityAddDeviceBinding
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class AddDeviceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared binding must be assigned here, before the view fields below are read from it.
        binding = ActivityAddDeviceBinding.inflate(layoutInflater)
        val view = binding.root

        // device serial number input
        editTextDevice_dev = binding.editTextDeviceDev
        // organisation name input
        edit_addorg_dev = binding.editAddorgDev
        // save button
        btnsavedetails_dev = binding.btnsavedetailsDev

        setContentView(view)
        displayDetails()
    }

    private fun displayDetails() {
        // Load Organisation name and device serial number text fields
        val addorgStr = SpannableStringBuilder()
        addorgStr.append("Organisation (31) ")
        // The span covers only the appended asterisk, so just the required marker shows in red.
        val start: Int = addorgStr.length
        addorgStr.append("*")
        val end = addorgStr.length
        addorgStr.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.addorgDev.text = addorgStr

        val serialnoStr = SpannableStringBuilder()
        serialnoStr.append("System serial ")
        val serialStart: Int = serialnoStr.length
        serialnoStr.append("*")
        val serialEnd = serialnoStr.length
        serialnoStr.setSpan(ForegroundColorSpan(Color.RED), serialStart, serialEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.addserialDev.text = serialnoStr

        // Organisation Name
        val organisation = intent.getStringExtra("orgName")
        // If the "orgName" extra is absent, setText(null) leaves the field empty, and the save
        // check then stops with an error.
        edit_addorg_dev.setText(organisation)
        // The organisation comes only from the launching intent; the user cannot edit it.
        edit_addorg_dev.isFocusable = false
        edit_addorg_dev.isClickable = false
        edit_addorg_dev.setBackgroundColor(Color.LTGRAY)

        // save details
        btnsavedetails_dev.setOnClickListener{
            saveNewDeviceDetails()
        }
    }

    /*
    * save the customer details given in add device page
    */
    private fun saveNewDeviceDetails(){

        // An empty organisation is rejected here, and a serial that is empty or only spaces.
        if (edit_addorg_dev.text.isEmpty()) {
            edit_addorg_dev.error = "Please enter Organisation name"
            return
        }

        if (editTextDevice_dev.text.isBlank()) {
            editTextDevice_dev.error = "Please enter Device Serial Number"
            return
        }

        sendAddRequest(edit_addorg_dev,editTextDevice_dev)
    }

    /*
 * send the customer details to server through API call
 */
    private fun sendAddRequest(orgEditText: EditText, serialnumberEditText: EditText){
        val client = OkHttpClient()
        val org = orgEditText.text.toString().trim()
        val serialnumber = serialnumberEditText.text.toString().trim()
        val objAdd = JSONObject()
        objAdd.put("qtype", "addserial")
        objAdd.put("Org", org)
        objAdd.put("serial", serialnumber)
        val finalObjadddevice = JSONObject()
        // The resulting body is {"Query":[{"qtype":"addserial","Org":<org>,"serial":<serial>}]}.
        finalObjadddevice.put("Query", JSONArray().put(objAdd))
        val finalObj = finalObjadddevice.toString()
        var JSON = "application/json; charset=utf-8".toMediaType()
        Log.i("ContentValues", "finalObjadddevice:::: $finalObjadddevice")
        val body : RequestBody = finalObj.toRequestBody(JSON)
        val request = Request.Builder()
            .url("https://tagtool.example/?user=sampleuser")
            .post(body)
            .addHeader("Content-Type", "application/json")
            .build()

        // execute() blocks until the server replies, so the call runs off the main thread, and
        // every UI update is posted back to the main looper. A call that fails to reach the
        // server (IOException) is reported like a refused one.
        Thread {
            (try { client.newCall(request).execute() } catch (e: IOException) { null }).use { response ->
                if (response == null || !response.isSuccessful) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            applicationContext,
                            "Request failed. Customer details are not added. Try again after sometime",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
// Customer details saved
                        Toast.makeText(
                            applicationContext,
                            "Customer details added successfully",
                            Toast.LENGTH_SHORT
                        ).show()

                        // Here this is the activity, because a lambda has no receiver of its own;
                        // the customer selection screen opens only after a successful save.
                        startActivity(Intent(this, CustomerSelectionActivity::class.java))
                    }
                }
            }
        }.start()

    }

}
