/*
 * Works in two steps. doInBackground downloads the URL passed to execute on a worker thread and
 * writes it under a fixed file name in the app's external files folder. onPostExecute then runs on
 * the main thread and starts the installer through a provider URI. setContext has to be called
 * before execute, because without a context the download is skipped and nothing is installed.
 */
package com.ellabex.nfcreadwrite

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the new APK into the app's external files folder and hands it to the package
 * installer. A failed download is logged and starts nothing.
 */
@Suppress("DEPRECATION")
class UpdateApp : AsyncTask<String, Void, File?>() {

    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    override fun doInBackground(vararg urls: String): File? {
        val context = context ?: return null
        return try {
            val request = Request.Builder().url(urls[0]).build()
            // use closes the response on every path, including the HTTP error thrown below.
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx reply becomes an IOException, so the catch below logs it and
                    // returns null, just as it does for a network error.
                    throw IOException("HTTP ${response.code}")
                }
                val apk = File(context.getExternalFilesDir(null), "app-release.apk")
                apk.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                apk
            }
        } catch (e: IOException) {
            Log.e("UpdateApp", "Update download failed", e)
            null
        }
    }

    override fun onPostExecute(apk: File?) {
        val context = context ?: return
        if (apk == null) return
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", apk)
        val install = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // Starting an activity from a Context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(install)
    }
}
