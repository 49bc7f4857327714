package com.evtetec

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers from the system's ConnectivityManager whether the device is on a network, and of what
 * kind. Each read asks the system afresh.
 */
class ConnectivityService(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val capabilities: NetworkCapabilities?
        get() = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    /**
     * A network is up, whether or not it reaches the internet.
     */
    val isConnected: Boolean
        get() = capabilities != null

    /**
     * The network reaches the internet.
     */
    val isOnline: Boolean
        get() = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    val isWifiConnected: Boolean
        get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    val isOnMobileData: Boolean
        get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    val isOnMeteredNetwork: Boolean
        get() = connectivityManager.isActiveNetworkMetered

    /**
     * The network reaches the internet; a function, so it can be handed on as `() -> Boolean`.
     */
    fun internetConnected(): Boolean = isOnline
}
