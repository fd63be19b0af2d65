/*
 * Checks under Robolectric that the options menus of two screens show the session user as a
 * dropdown item and that the logout entry under it starts the login screen.
 */
package com.ellabex.nfcreadwrite

import android.app.Activity
import androidx.appcompat.view.menu.MenuBuilder
import com.sylanor.nfc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutMenuTest {

    private fun checkMenu(activity: Activity) {
        val menu = MenuBuilder(activity)
        // Both create and prepare run, as the framework would, before the user item's title is
        // read.
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        val user = menu.findItem(R.id.action_dropdown_username)
        assertEquals("alice", user.title.toString())

        activity.onOptionsItemSelected(user.subMenu!!.findItem(R.id.action_logout))
        assertEquals(LoginActivity::class.java.name, activity.startedActivity())
    }

    @Test
    fun menuShowsTheSessionUserAndLogsOut() {
        setOnline(true)
        LoginActivity.session_username = "alice"
        checkMenu(Robolectric.buildActivity(DisplayDockAuditActivity::class.java).setup().get())
        checkMenu(Robolectric.buildActivity(AddNewCustomerActivity::class.java).setup().get())
    }
}
