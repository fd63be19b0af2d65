package com.ellabex.nfcreadwrite

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.nio.file.Path
import java.nio.file.Paths
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.ServerStandIn

/** The server stand-in on its real ports, with the sample data that the start uses too. */
object Backend {
    private val outbox: Path = Paths.get("target/stub-outbox.txt")
    lateinit var server: ServerStandIn

    fun start(data: Path = Paths.get("stubs/sample/data.json")) {
        server = ServerStandIn.start(
            data, Paths.get("stubs/sample/files"), outbox,
            Paths.get("target/stub-tls/server.p12")
        )
    }

    fun stop() = server.stop()

    /** Restarts the server with one more record, which lacks "CN" and comes last (SYS-100, Acme Vets). */
    fun restartWithARecordLackingCn() {
        val data = JsonParser.parseString(File("stubs/sample/data.json").readText()).asJsonObject
        data.getAsJsonArray("records").add(JsonParser.parseString(
            "{'user': 'bob', 'date': '2024-03-12', 'type': 'ne', 'usage': '1', 'sys': 'SYS-100', 'C': 'UK', 'O': 'Acme Vets'}"))
        val file = File("target/records-lacking-cn.json").apply { writeText(data.toString()) }
        stop()
        start(file.toPath())
    }

    /** The OTP of the last login, as the server "e-mailed" it. */
    fun lastOtp(): String = Files.readAllLines(outbox).last().split(" ")[1]
}

/** Sets the device's default network as a phone has it: on Wi-Fi with validated internet, or none. */
fun setOnline(online: Boolean) {
    val context = RuntimeEnvironment.getApplication()
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (online) {
        shadowOf(cm).setDefaultNetworkActive(true)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    } else {
        shadowOf(cm).setDefaultNetworkActive(false)
    }
}

/**
 * Runs the main looper, its clock a little ahead each time (layout passes), until the condition
 * holds, while background calls (OkHttp) complete.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** The class name of the next activity that this one started, if any. */
fun Activity.startedActivity(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** The root view of the activity's layout, for binding it in a test. */
fun Activity.contentRoot(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
