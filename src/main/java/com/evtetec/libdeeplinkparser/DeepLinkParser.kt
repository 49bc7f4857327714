/*
 * Subclasses extract arguments from a URI. parse wraps them in a lambda that navigates only when
 * invoked, or returns null if extraction fails.
 */
package com.evtetec.libdeeplinkparser

import android.net.Uri
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.Navigator

abstract class DeepLinkParser<A : ActivityArguments, N : Navigator<A>>(
    private val navigator: N,
) {
    abstract fun parseArguments(deepLink: Uri): A?

    fun parse(deepLink: Uri): (() -> Unit)? = parseArguments(deepLink)
        ?.let { { navigator.navigate(it) } }
}
