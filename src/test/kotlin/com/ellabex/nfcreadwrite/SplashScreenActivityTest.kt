/*
 * Checks that the splash screen starts nothing at first, then starts the login screen and finishes
 * once the main looper has run for a second. It also checks that login opens with the OTP entry
 * hidden and its get-OTP button showing.
 */
package com.ellabex.nfcreadwrite

import android.view.View
import com.sylanor.nfc.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun opensLoginAfterTheDelayAndFinishes() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // Advances the looper clock by a second, which runs the delayed start.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.GONE, login.findViewById<View>(R.id.otpLayout).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.getotp).visibility)
    }
}
