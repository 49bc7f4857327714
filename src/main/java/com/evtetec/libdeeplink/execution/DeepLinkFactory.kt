/*
 * Chain of deep link parsers that falls back to a parent factory when none of them matches.
 */
package com.evtetec.libdeeplink.execution

import android.net.Uri

class DeepLinkFactory(
        navigatorFactories: List<DeepLinkParser<*, *>>,
        private val parent: DeepLinkFactory? = null
) {
    private val parsers: List<DeepLinkParser<*, *>> = navigatorFactories

    /**
     * The lazy sequence stops at the first parser that returns an action, so later parsers are
     * never asked.
     */
    fun create(deepLink: Uri): (() -> Unit)? = parsers.asSequence()
            .mapNotNull { it.parse(deepLink) }
            .firstOrNull() ?: parent?.create(deepLink)
}
