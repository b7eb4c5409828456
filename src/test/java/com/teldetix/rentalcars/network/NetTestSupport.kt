/*
 * Helpers shared by the network tests. online prepares preferences and connectivity and returns
 * the shared ApiStubServer. call runs a suspend repository call to completion with a fresh
 * Recorder. result pulls a typed value out of the Recorder, or fails the test with the recorded
 * code and message. Tests call online before call, so the repository sees both the prefs and the
 * network state.
 */
package com.teldetix.rentalcars.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ApiStubServer

/** Prefs as the Application sets them, the active network on wifi (or on nothing) and the shared stand-in server. */
fun online(connected: Boolean = true): ApiStubServer {
    val app = RuntimeEnvironment.getApplication()
    // Only the first call sets AppPrefs up. Later calls reuse the same prefs and editor, so values
    // written earlier in the process stay visible.
    if (AppPrefs.context == null) {
        AppPrefs.context = app
        AppPrefs.sharedPref = app.getSharedPreferences("net_test", 0)
        AppPrefs.editor = AppPrefs.sharedPref.edit()
    }
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    // Only a connected network gets the wifi transport. Otherwise the active network's
    // capabilities stay empty.
    if (connected) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    return ApiStubServer.shared()
}

/** Records what the repository hands its callback. */
class Recorder<T> : ResultCallback<T> {
    var value: Any? = null
    var code: Int? = null
    var message: String? = null

    override fun onError(code: Int, message: String) {
        this.code = code
        this.message = message
    }

    /**
     * The method's own T shadows the class's T, so any result type is accepted and stored untyped;
     * result<R>() restores the type.
     */
    override fun <T> onSuccess(result: T) {
        value = result
    }
}

/**
 * runBlocking waits for the suspend block, so the Recorder is already filled when it is returned.
 */
fun <T> call(block: suspend (Recorder<T>) -> Unit): Recorder<T> = Recorder<T>().also { runBlocking { block(it) } }

/**
 * A wrong type also counts as no result, because as? yields null. The error then reads, for
 * example, "no result: code 401 ads session expired".
 */
inline fun <reified R> Recorder<*>.result(): R = value as? R ?: throw AssertionError("no result: code $code $message")
