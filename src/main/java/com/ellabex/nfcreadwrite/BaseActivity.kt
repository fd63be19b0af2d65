/*
 * Registers each resumed activity as MyApplication's current activity and clears that registration
 * on pause.
 */
package com.ellabex.nfcreadwrite

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()
        (application as MyApplication).setCurrentActivity(this)
    }

    override fun onPause() {
        super.onPause()
        (application as MyApplication).setCurrentActivity(null)
    }
}
