/*
 * Runs a two-step login, username then an emailed OTP, against a JSON endpoint, and separately
 * checks a remotely configured version number to offer an app update. onCreate resets or restores
 * the session, hides the OTP controls and wires the buttons. requestLoginOtp must succeed before
 * verifyOtp, because it stores the user and type that verification sends and later saves. Both
 * network calls share one OkHttp client, run on background threads and post every UI change back
 * with runOnUiThread, while requestInProgress and disabled buttons keep to one request at a time.
 * A verified login saves the session to shared preferences and the companion fields, then opens
 * MenuActivity and finishes this screen.
 */
package com.ellabex.nfcreadwrite

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sylanor.nfc.R
import com.sylanor.nfc.databinding.ActivityLoginBinding
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class LoginActivity: AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val Url = "https://login.example"
    /**
     * Raw dotted version strings: the newest one from Remote Config and the installed versionName.
     * latestversion and appversion hold their parsed numeric parts once checkForUpdate has run.
     */
    private var latestVersion: String? = null
    private var appVersion: String? = null
    private var latestversion = emptyList<Int>()
    private var appversion = emptyList<Int>()

    private val httpClient by lazy { OkHttpClient() }
    private val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
    /**
     * Set and cleared only by setRequestState; both request methods return early while it is true,
     * so a second tap during a call sends nothing.
     */
    private var requestInProgress = false
    /**
     * Filled from the server's reply to the OTP request and read by verifyOtp; both stay empty
     * until such a request succeeds.
     */
    private var authenticatedUser = ""
    private var authenticatedUserType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPreference = getSharedPreferences("ChemotechPrefs", Context.MODE_PRIVATE)
        // A fresh start (no saved state) clears any stored session so the user must log in again;
        // a recreation such as a rotation restores the session from preferences instead.
        if (savedInstanceState == null) {
            sharedPreference
                .edit()
                .remove("session_username")
                .remove("session_usertype")
                .apply()
            session_username = ""
            session_usertype = ""
        } else {
            session_username = sharedPreference.getString("session_username", "") ?: ""
            session_usertype = sharedPreference.getString("session_usertype", "") ?: ""
        }
        // Only the Get OTP button shows at first; requestLoginOtp swaps in the OTP field and the
        // login button once the server accepts the username.
        binding.otpLayout.visibility = View.GONE
        binding.login.visibility = View.GONE
        binding.getotp.visibility = View.VISIBLE
        setOnClickListeners()
        initFirebaseRemoteConfig()
    }

    private fun initFirebaseRemoteConfig() {
        try {
            FirebaseApp.initializeApp(this)
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            // A minimum fetch interval of zero lets every launch fetch fresh values; the XML
            // defaults give getString a value until a fetched set has been activated.
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Passing the activity to the listener ties it to this screen's lifecycle, so a result
            // arriving after the screen stops is not delivered here. A failed fetch or setup is
            // only logged and never blocks login.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        latestVersion = remoteConfig.getString("latest_version_of_app")
                        appVersion = getAppVersion(applicationContext)
                        checkForUpdate()
                    } else {
                        Log.w("LoginActivity", "Firebase Remote Config fetch failed")
                    }
                }
        } catch (e: Exception) {
            Log.e("LoginActivity", "Remote Config initialization failed", e)
        }
    }

    private fun checkForUpdate() {
        // The return inside map leaves checkForUpdate entirely: an empty or non-numeric part, such
        // as in "1.2-beta" or the "" that getAppVersion returns on failure, means no dialog is
        // shown.
        val latest = latestVersion?.split(".")?.map { it.toIntOrNull() ?: return } ?: return
        val current = appVersion?.split(".")?.map { it.toIntOrNull() ?: return } ?: return
        latestversion = latest
        appversion = current
        // Versions compare part by part as numbers (1.10 is newer than 1.9); a missing part is 0.
        val differences = (0 until maxOf(latestversion.size, appversion.size)).map { latestversion.getOrElse(it) { 0 } - appversion.getOrElse(it) { 0 } }
        // Only the first unequal part decides. Example: latest "2.0.1" against current "2.0" gives
        // differences [0, 0, 1], so the dialog shows; equal versions give all zeros and the
        // fallback 0, so nothing happens; "1.9" against "2.0" gives -1 first and no dialog.
        if ((differences.firstOrNull { it != 0 } ?: 0) > 0){
            showUpdate()
        }
    }

    /**
     * Calling setCancelable(false) on the shown dialog stops back presses and outside taps from
     * closing it, so the user must pick one of the two buttons.
     */
    private fun showUpdate() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("UPDATE AVAILABLE")
            .setMessage("New version of the app is available")
            .setPositiveButton("UPDATE"){ _, _ ->
                try {
                    // Any exception thrown while starting the update becomes a short toast rather
                    // than crashing the screen.
                    val update = UpdateApp()
                    update.setContext(this)
                    update.execute("https://downloads.example/app-release.apk")
                } catch (e: Exception){
                    Toast.makeText(this, "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("CANCEL", null)   // null → simply dismiss
            .show().setCancelable(false)
    }

    /**
     * Falls back to "" when the package cannot be found or has no versionName, which
     * checkForUpdate then treats as unreadable.
     */
    private fun getAppVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("LoginActivity", "Unable to read app version", e)
            ""
        }
    }

    /**
     * Each button validates its field first, then checks connectivity, and only then starts a
     * request; an empty field gets an inline error and focus instead of a call.
     */
    private fun setOnClickListeners(){
        binding.getotp.setOnClickListener {
            val username = binding.username.text.toString().trim()
            if (username.isEmpty()) {
                binding.username.error = "Enter username"
                binding.username.requestFocus()
            } else if (!checkForInternet(this)) {
                Toast.makeText(this, "Please turn on the Internet", Toast.LENGTH_SHORT).show()
            } else {
                requestLoginOtp(username)
            }
        }

        binding.login.setOnClickListener {
            val otp = binding.otpValue.text.toString().trim()
            if (otp.isEmpty()) {
                binding.otpValue.error = "Enter the OTP received in your email"
                binding.otpValue.requestFocus()
            } else if (!checkForInternet(this)) {
                Toast.makeText(this, "Please turn on the Internet", Toast.LENGTH_SHORT).show()
            } else {
                verifyOtp(otp)
            }
        }
    }

    /**
     * Sends {"Query":[{"qtype":"login","uname":username}]} and expects
     * {"Response":{"user":...,"type":...}}; any other reply keeps the user on the username step
     * with a toast.
     */
    private fun requestLoginOtp(username: String) {
        if (requestInProgress) return

        val query = JSONObject().apply {
            val object1 = JSONObject()
            object1.put("qtype", "login")        //login
            object1.put("uname", username)
            val jsonArray = JSONArray()
            jsonArray.put(object1)
            this.put("Query", jsonArray)
        }

        val request = Request.Builder()
            .url(Url)
            .post(RequestBody.create(jsonMediaType, query.toString()))
            .addHeader("Accept", "application/json")
            .build()

        setRequestState(true, "Requesting OTP...")
        // enqueue runs the call off the main thread, so both callbacks must use runOnUiThread
        // before touching views or showing toasts.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    setRequestState(false)
                    showError("Unable to contact login server. Please try again.")
                }
                Log.e("LoginActivity", "Login OTP request failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read and the response closed on the OkHttp thread; only the text and
                // the status code are used afterwards on the UI thread.
                val responseText = response.use { it.body?.string().orEmpty() }
                runOnUiThread {
                    setRequestState(false)
                    if (!response.isSuccessful) {
                        showError("Login server returned HTTP ${response.code}.")
                        return@runOnUiThread
                    }

                    try {
                        val root = JSONObject(responseText)
                        val authResponse = root.optJSONObject("Response")
                        if (authResponse == null) {
                            showError("Invalid server response. Please check the username.")
                            return@runOnUiThread
                        }

                        val user = authResponse.optString("user").trim()
                        val userType = authResponse.optString("type").trim()
                        // optString gives "" for a missing key, so a reply lacking either user or
                        // type is treated as an unknown username.
                        if (user.isEmpty() || userType.isEmpty()) {
                            showError("Username is not authorised.")
                            return@runOnUiThread
                        }

                        // Storing the reply values here, not the typed text, means verifyOtp sends
                        // the name exactly as the server returned it.
                        authenticatedUser = user
                        authenticatedUserType = userType
                        binding.otpLayout.visibility = View.VISIBLE
                        binding.otpValue.text?.clear()
                        binding.login.visibility = View.VISIBLE
                        binding.getotp.visibility = View.GONE
                        binding.otpValue.requestFocus()
                        Toast.makeText(this@LoginActivity, "OTP sent to your registered email address", Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Log.e("LoginActivity", "Unable to parse login response: $responseText", e)
                        showError("Could not understand the login server response.")
                    }
                }
            }
        })
    }

    /**
     * Sends the stored username with the typed OTP; if no OTP request has succeeded on this
     * screen, authenticatedUser is still empty.
     */
    private fun verifyOtp(otp: String) {
        if (requestInProgress) return

        val query = JSONObject().apply {
            val object1 = JSONObject()
            object1.put("qtype", "verifyotp")
            object1.put("uname", authenticatedUser)
            object1.put("otp", otp)
            val jsonArray = JSONArray()
            jsonArray.put(object1)
            this.put("Query", jsonArray)
        }

        val request = Request.Builder()
            .url(Url)
            .post(RequestBody.create(jsonMediaType, query.toString()))
            .addHeader("Accept", "application/json")
            .build()

        setRequestState(true, "Verifying OTP...")
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    setRequestState(false)
                    showError("Unable to verify OTP. Please try again.")
                }
                Log.e("LoginActivity", "OTP verification request failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.use { it.body?.string().orEmpty() }
                runOnUiThread {
                    setRequestState(false)
                    if (!response.isSuccessful) {
                        showError("OTP server returned HTTP ${response.code}.")
                        return@runOnUiThread
                    }

                    try {
                        // The server may send the result as a JSON boolean or as a string; "True"
                        // in any letter case counts, while a missing key becomes "null" and counts
                        // as a wrong OTP. Empty or non-JSON text throws and lands in the catch
                        // below.
                        val responseValue = JSONObject(responseText).opt("Response")
                        val otpVerified = when (responseValue) {
                            is Boolean -> responseValue
                            else -> responseValue.toString().equals("True", ignoreCase = true)
                        }

                        if (!otpVerified) {
                            binding.otpValue.error = "Invalid OTP"
                            showError("Invalid OTP. Please enter the correct OTP.")
                            return@runOnUiThread
                        }

                        val user = authenticatedUser.trim()
                        val userType = authenticatedUserType.trim()
                        // Stops a verified reply from saving a session with no username when the
                        // OTP step was somehow skipped.
                        if (user.isEmpty()) {
                            showError("Username is missing. Please request OTP again.")
                            return@runOnUiThread
                        }

                        // Saving under the same keys that onCreate reads lets a recreated screen
                        // restore the session; the companion fields give the running process the
                        // same values without reading preferences.
                        getSharedPreferences("ChemotechPrefs", Context.MODE_PRIVATE)
                            .edit()
                            .putString("session_username", user)
                            .putString("session_usertype", userType)
                            .apply()
                        session_username = user
                        session_usertype = userType
                        Toast.makeText(this@LoginActivity, "Login successful", Toast.LENGTH_SHORT).show()
                        displayScanPage()
                    } catch (e: Exception) {
                        Log.e("LoginActivity", "Unable to parse OTP response: $responseText", e)
                        showError("Could not understand the OTP verification response.")
                    }
                }
            }
        })
    }

    /**
     * Called with true before each call and with false first in every callback, so the buttons
     * come back whether the call fails, returns an error code or succeeds.
     */
    private fun setRequestState(loading: Boolean, message: String? = null) {
        requestInProgress = loading
        binding.getotp.isEnabled = !loading
        binding.login.isEnabled = !loading
        if (loading && message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * finishAffinity also finishes activities beneath this one in the task, so back leaves the app
     * rather than returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * finish removes the login screen from the stack so back from the menu does not return to it.
     */
    private fun displayScanPage(){
        val scanpage = Intent(this, MenuActivity::class.java)
        startActivity(scanpage)
        finish()
    }

    /**
     * Only the transport type of the active network is checked, not whether the server is
     * reachable, so a request can still fail and reach onFailure.
     */
    private fun checkForInternet(context: Context): Boolean {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns a Network object corresponding to
        // the currently active default data network.
        val network = connectivityManager.activeNetwork ?: return false

        // Representation of the capabilities of an active network.
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            // Indicates this network uses a Wi-Fi transport,
            // or WiFi has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            // Indicates this network uses a Cellular transport. or
            // Cellular has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            // Indicates this network uses an Ethernet transport
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

            // else return false
            else -> false
        }
    }
    /**
     * Process-wide session values, set in onCreate and after a verified OTP; unlike the copy in
     * shared preferences, they are lost when the process ends.
     */
    companion object{
        var session_usertype = ""
        var session_username = ""
    }
}
