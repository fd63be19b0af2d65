package com.ellabex.nfcreadwrite

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands a reply that the records callback can't read (not JSON, another shape, a record lacking a
 * key) to that callback's own onFailure, rather than letting the exception end the OkHttp thread.
 */
class FailureRoutingCallback(private val callback: Callback) : Callback by callback {
    override fun onResponse(call: Call, response: Response) {
        try {
            callback.onResponse(call, response)
        } catch (e: Exception) {
            callback.onFailure(call, IOException(e))
        }
    }
}
