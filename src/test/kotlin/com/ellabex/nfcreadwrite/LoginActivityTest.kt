/*
 * Robolectric tests of the two-step login against the test backend: request an OTP for a username,
 * then submit it. Each test starts online with a fresh LoginActivity. The outcome is judged by
 * which views become visible, the toasts shown, the next started activity and the session values
 * saved afterwards. lastOtp is read right after a request, and the last test relies on it giving
 * the code of the newest request.
 */
package com.ellabex.nfcreadwrite

import android.content.Context
import android.view.View
import com.sylanor.nfc.databinding.ActivityLoginBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * The backend starts once for the class and stops after its last test, so every test shares
     * it.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() = Backend.start()
        @JvmStatic @AfterClass fun stopServer() = Backend.stop()
    }

    private lateinit var activity: LoginActivity
    private lateinit var binding: ActivityLoginBinding

    @Before
    fun openLogin() {
        setOnline(true)
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        binding = ActivityLoginBinding.bind(activity.contentRoot())
    }

    private fun requestOtp(username: String) {
        binding.username.setText(username)
        binding.getotp.performClick()
    }

    @Test
    fun knownUserGetsTheOtpFieldAndLoginButton() {
        requestOtp("alice")
        waitUntil { binding.otpLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.login.visibility)
        assertEquals(View.GONE, binding.getotp.visibility)
    }

    @Test
    fun emptyOrUnknownUsernameGetsNoOtpField() {
        requestOtp("  ")
        assertEquals("Enter username", binding.username.error)
        assertNull("no request is sent", ShadowToast.getTextOfLatestToast())

        requestOtp("mallory")
        // The activity treats the backend's reply for an unknown username as invalid, so the OTP
        // field stays hidden.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid server response. Please check the username." }
        assertEquals(View.GONE, binding.otpLayout.visibility)
    }

    @Test
    fun rightOtpOpensTheMenuWithTheSession() {
        requestOtp("alice")
        waitUntil { binding.otpLayout.visibility == View.VISIBLE }
        binding.otpValue.setText(Backend.lastOtp())
        binding.login.performClick()

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MenuActivity::class.java.name, activity.startedActivity())
        // A successful login saves the session user and type in private shared preferences and
        // also sets the static session_username that other screens read.
        val prefs = activity.getSharedPreferences("ChemotechPrefs", Context.MODE_PRIVATE)
        assertEquals("alice", prefs.getString("session_username", null))
        assertEquals("admin", prefs.getString("session_usertype", null))
        assertEquals("alice", LoginActivity.session_username)
    }

    @Test
    fun wrongOrEmptyOtpIsRejected() {
        requestOtp("bob")
        waitUntil { binding.otpLayout.visibility == View.VISIBLE }
        binding.login.performClick()
        assertEquals("Enter the OTP received in your email", binding.otpValue.error)

        // The wrong code is the real one plus 1, wrapped at six digits, so 999999 becomes 000000
        // and 000041 becomes 000042; it therefore always differs from the real code.
        val wrong = ((Backend.lastOtp().toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        binding.otpValue.setText(wrong)
        binding.login.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP. Please enter the correct OTP." }
        assertNull(shadowOf(activity).nextStartedActivity)

        // Another user's OTP does not sign in as bob.
        val other = ActivityLoginBinding.bind(Robolectric.buildActivity(LoginActivity::class.java).setup().get().contentRoot())
        other.username.setText("alice")
        other.getotp.performClick()
        waitUntil { other.otpLayout.visibility == View.VISIBLE }
        // The reset makes the wait below see a new toast and not the one left by the earlier wrong
        // attempt, which had the same text.
        ShadowToast.reset()
        binding.otpValue.setText(Backend.lastOtp())
        binding.login.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP. Please enter the correct OTP." }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
