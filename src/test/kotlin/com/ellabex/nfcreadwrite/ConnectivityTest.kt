/*
 * Robolectric tests of the no-internet dialog shown by AddNewCustomerActivity, and of
 * InternetAlertActivity. Each test sets the network state first, then builds an activity through
 * create, start and resume. It then inspects the newest dialog that ShadowDialog recorded: its
 * message, its positive button's label and enabled state, and whether it is still showing.
 */
package com.ellabex.nfcreadwrite

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    private fun resumeBaseActivity() = Robolectric.buildActivity(AddNewCustomerActivity::class.java).setup().get()

    /**
     * Gives null when no dialog was shown; the cast expects any recorded dialog to be an
     * AlertDialog.
     */
    private fun noInternetDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun message(dialog: AlertDialog?) = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun offlineDialogRetriesUntilTheNetworkIsBack() {
        setOnline(false)
        resumeBaseActivity()
        val dialog = noInternetDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals("Internet connection is required. Please check your network settings.", message(dialog))

        val retry = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        retry.performClick()
        assertEquals("Still Offline", retry.text.toString())
        assertFalse(retry.isEnabled)
        assertTrue(dialog.isShowing)

        // Advancing the main looper clock by two seconds runs the work posted with a delay up to
        // then, which restores the Retry label.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals("Retry", retry.text.toString())
        setOnline(true)
        retry.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun nextActivityResumedOfflineGetsADialogOfItsOwn() {
        setOnline(false)
        val first = Robolectric.buildActivity(AddNewCustomerActivity::class.java).setup()
        val firstDialog = noInternetDialog()!!
        // Pausing hides the first dialog, so the next offline resume has to show a new dialog
        // instead of reusing this one.
        first.pause()
        assertFalse(firstDialog.isShowing)

        resumeBaseActivity()
        val dialog = noInternetDialog()!!
        assertTrue(dialog !== firstDialog && dialog.isShowing)
    }

    @Test
    fun networkBackDismissesTheDialog() {
        setOnline(false)
        resumeBaseActivity()
        val dialog = noInternetDialog()!!
        setOnline(true)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Each registered network callback is told the network is available, as the platform would
        // do; the dialog closing is then awaited instead of asserted at once.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        waitUntil { !dialog.isShowing }
    }

    @Test
    fun onlineResumeShowsNoDialog() {
        setOnline(true)
        resumeBaseActivity()
        assertNull(noInternetDialog())
    }

    @Test
    fun offlineScreenFinishesOnlineAndQuitsOffline() {
        setOnline(true)
        // While online, the alert screen finishes during setup.
        assertTrue(Robolectric.buildActivity(InternetAlertActivity::class.java).setup().get().isFinishing)

        setOnline(false)
        val activity = Robolectric.buildActivity(InternetAlertActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // While offline, the quit dialog is awaited instead of expected right after setup, and its
        // positive button then finishes the activity.
        waitUntil { message(noInternetDialog()) == "No internet connection detected. The app will quit." }
        val dialog = noInternetDialog()!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }
}
