/*
 * Turns a URI into a navigation action by lazily trying parsers in set iteration order. It returns
 * the first non-null action, or null if there is none, including when the set is empty.
 */
package com.evtetec.libdeeplinkparser

import android.net.Uri

class DeepLinkFactory(
    navigatorFactories: Set<DeepLinkParser<*, *>>,
) {
    private val parsers = navigatorFactories

    fun create(deepLink: Uri): (() -> Unit)? =
        parsers
            .asSequence()
            .mapNotNull { it.parse(deepLink) }
            .firstOrNull()
}
