/*
 * Holds the settings for starting OneID: environment and client id are required, and the rest have
 * defaults, with language en-US and dark mode off.
 */
package com.evtetec.identity.oneid

import com.evtetec.identity.core.Environment
import java.net.URL

data class OneIdConfig(
    val environment: Environment,
    val clientId: String,
    val cssUrl: URL? = null,
    val language: String = "en-US",
    val oneIdContext: String? = null,
    val oneIdSource: String? = null,
    val forceDarkMode: Boolean = false
) {
    /**
     * Prints every field under the label Config.
     */
    override fun toString(): String =
        "Config(environment=$environment, clientId=$clientId, cssUrl=$cssUrl, language=$language, " +
            "oneIdContext=$oneIdContext, oneIdSource=$oneIdSource, forceDarkMode=$forceDarkMode)"
}
