/*
 * Checks that each of the menu screen's two buttons starts its own screen. The started intent is
 * popped after each click, so the second check sees only the second launch.
 */
package com.ellabex.nfcreadwrite

import com.sylanor.nfc.databinding.ActivityMenuBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    @Test
    fun eachButtonOpensItsScreen() {
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val binding = ActivityMenuBinding.bind(activity.contentRoot())

        binding.btnDockAudit.performClick()
        assertEquals(DisplayDockAuditActivity::class.java.name, activity.startedActivity())
        binding.btnNfcTag.performClick()
        assertEquals(CustomerSelectionActivity::class.java.name, activity.startedActivity())
    }
}
