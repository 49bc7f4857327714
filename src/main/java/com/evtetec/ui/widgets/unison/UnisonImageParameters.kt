/*
 * Holds the width for a sized image request and renders it as query parameters.
 */
package com.evtetec.ui.widgets.unison

data class UnisonImageParameters(
    val width: Int,
    val quality: Int? = null
) {
    fun toQueryParameters(): Map<String, String> {
        return mapOf("w" to width.toString())
    }
}
