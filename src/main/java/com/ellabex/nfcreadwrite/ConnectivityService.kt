package com.ellabex.nfcreadwrite

import android.content.Context

/**
 * Online check for screens that ask before they need the network; it judges the active network as
 * MyApplication does.
 */
object ConnectivityService {
    fun isOnline(context: Context): Boolean =
        (context.applicationContext as MyApplication).isInternetAvailable(context)
}
