/*
 * Base for parsers that turn a deep link into launch arguments and wrap the launch in a deferred
 * action.
 */
package com.evtetec.libdeeplink.execution

import android.net.Uri
import com.evtetec.navigation.ActivityArguments
import app.navigation2.ActivityLauncher

abstract class DeepLinkParser<A : ActivityArguments, N : ActivityLauncher<A>>(
        private val navigator: N
) {

    /**
     * Returning null means the link does not match, and parse then returns null as well.
     */
    abstract fun createArguments(deepLink: Uri): A?

    fun parse(deepLink: Uri): (() -> Unit)? = createArguments(deepLink)?.let {
        {
            // Runs only when the returned action is invoked, not during parse.
            navigator.launch(it)
        }
    }
}
