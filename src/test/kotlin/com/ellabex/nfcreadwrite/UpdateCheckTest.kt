/*
 * Checks the login screen's update prompt, which is driven by Firebase Remote Config values. Each
 * test writes them to a properties file and names that file through a system property. A newer
 * latest_version_of_app shows the dialog, whose positive button downloads the APK from the local
 * server and starts the package installer through the FileProvider. Cancel dismisses the dialog,
 * and an equal version or no values show no dialog.
 */
package com.ellabex.nfcreadwrite

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = Backend.start()
        @JvmStatic @AfterClass fun stopServer() = Backend.stop()
    }

    /**
     * The properties file read as the remote values; it is overwritten by each test that gives a
     * version.
     */
    private val serverSide = File("target/remote-config-test.properties")

    @Before
    fun online() = setOnline(true)

    @After
    fun clearServerSide() {
        // Clearing the property leaves later tests with no remote values unless they set one.
        System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
    }

    private fun openLoginWith(latestVersion: String?): LoginActivity {
        if (latestVersion != null) {
            serverSide.writeText("latest_version_of_app=$latestVersion\n")
            System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, serverSide.path)
        }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A condition that always holds idles the main looper once, so anything already posted,
        // such as the dialog, is shown.
        waitUntil { true }
        return activity
    }

    @Test
    fun newerVersionDownloadsAndStartsTheInstaller() {
        val activity = openLoginWith("2.0")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("UPDATE AVAILABLE", shadowOf(dialog).title)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.sylanor.nfc.provider/downloads/app-release.apk", install.data.toString())
        // A masked check: only the read-grant flag must be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val downloaded = File(activity.getExternalFilesDir(null), "app-release.apk")
        // A byte-for-byte comparison with the file that the server serves.
        assertArrayEquals(File("stubs/sample/files/app-release.apk").readBytes(), downloaded.readBytes())
    }

    @Test
    fun cancelDismissesTheDialog() {
        openLoginWith("1.5")
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { !dialog.isShowing }
    }

    @Test
    fun sameVersionOrNoValuesShowNoDialog() {
        openLoginWith("1.0")
        // With no property set, openLoginWith(null) gives no values, so neither case may show the
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        openLoginWith(null)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
