/*
 * Shows a blocking offline alert that quits the app, and closes itself as soon as
 * ConnectivityService reports the device online. onCreate and onResume finish early when online,
 * while onPostResume, which runs after resume, posts the alert once per instance.
 */
package com.ellabex.nfcreadwrite

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog

class InternetAlertActivity : BaseActivity() {

    private var dialogShown = false // Prevents multiple dialogs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close immediately if internet is already available
        if (ConnectivityService.isOnline(this)) {
            finish()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (!dialogShown && !ConnectivityService.isOnline(this)) {
            // Set before posting, so a later onPostResume cannot queue a second dialog before the
            // first appears.
            dialogShown = true

            // Ensure dialog shows only once
            Handler(Looper.getMainLooper()).post {
                // OK calls finishAffinity, closing this activity and those below it in the task.
                AlertDialog.Builder(this)
                    .setTitle("No Internet")
                    .setMessage("No internet connection detected. The app will quit.")
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ -> finishAffinity() }
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Close activity immediately if internet is available again
        if (ConnectivityService.isOnline(this)) {
            finish()
        }
    }
}
