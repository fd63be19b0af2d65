/*
 * Keeps one no-internet dialog on whichever activity is current, driven by a default-network
 * callback registered at startup and by activities reporting themselves through
 * setCurrentActivity. Losing the network shows the dialog and regaining it dismisses it, both
 * posted to the current activity's UI thread. If no activity is current, these events do nothing.
 * alertDialog and currentActivity are the shared state: the dialog is built on the current
 * activity and dismissed when that activity is cleared. Retry re-checks the network instead of
 * closing the dialog.
 */
package com.ellabex.nfcreadwrite

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog

class MyApplication : Application() {
    /**
     * Reused across shows; a new dialog is built whenever the previous one is not showing.
     */
    private var alertDialog: AlertDialog? = null
    private var connectivityManager: ConnectivityManager? = null
    private var currentActivity: Activity? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate() {
        super.onCreate()
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        registerNetworkCallback()
    }

    private fun registerNetworkCallback() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                currentActivity?.runOnUiThread { dismissNoInternetDialog() }
            }

            override fun onLost(network: Network) {
                currentActivity?.runOnUiThread { showNoInternetDialog() }
            }
        }

        // The callback follows the system default network, so onLost fires when that network goes
        // away.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
    }

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity

        // Passing null (the activity pauses) dismisses its dialog, so that it does not leak and the
        // next activity resumed while offline shows a dialog of its own.
        if (activity != null) {
            if (!isInternetAvailable(activity)) {
                showNoInternetDialog()
            } else {
                dismissNoInternetDialog()
            }
        } else {
            dismissNoInternetDialog()
        }
    }

    private fun showNoInternetDialog() {
        // Returns early when no activity can host the dialog or one is already visible, so
        // repeated onLost events or resumes do not stack dialogs.
        if (currentActivity == null || (alertDialog?.isShowing == true)) return

        alertDialog = AlertDialog.Builder(currentActivity!!)
            .setTitle("No Internet")
            .setMessage("Internet connection is required. Please check your network settings.")
            .setCancelable(false)
            .setPositiveButton("Retry", null)
            .setNegativeButton("Quit App") { _, _ -> currentActivity?.finishAffinity() }
            .create().also {
                it.setCanceledOnTouchOutside(false)
                // Retry was given a null listener, which still lets AlertDialog dismiss on click;
                // replacing the click listener after show keeps the dialog open.
                it.setOnShowListener {
                    // Override the Retry button so it re-checks without closing the dialog
                    val button = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                    button?.setOnClickListener {
                        val context = currentActivity as Activity
                        if (isInternetAvailable(context)) {
                            dismissNoInternetDialog()
                        } else {
                            // When still offline, the button is disabled for 2000 ms, then
                            // restored only if the dialog is still showing.
                            button.text = "Still Offline"
                            button.isEnabled = false
                            button.postDelayed({
                                if (alertDialog?.isShowing == true) {
                                    button.text = "Retry"
                                    button.isEnabled = true
                                }
                            }, 2000)
                        }
                    }
                }
            }
        alertDialog?.show()
    }

    private fun dismissNoInternetDialog() {
        alertDialog?.dismiss()
    }

    /**
     * Needs an active network with both INTERNET and VALIDATED capabilities, so a connected
     * network that failed validation counts as offline; a missing network or missing capabilities
     * returns false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
