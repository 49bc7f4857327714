// Stand-in for the OneID sign-in SDK's configuration, state, callback and guest types (the SDK is
// not in the registry); the members the app reads.
package com.evtetec.id.android

import java.net.URL

class Config(
    val environment: OneID.Environment,
    val clientId: String,
    val language: String,
    val cssUrl: URL?,
    val logLevel: OneID.LogLevel
)

class NotInitialized : Exception("OneID is not initialized")

enum class OneIDState { Initializing, Ready, Renewing, PermanentFailure }

interface OneIDStateCallback {
    fun stateChange(state: OneIDState)
}

interface OneIDListener {
    fun onLogout()
    fun onTokenRefreshFailure()
    fun onTokenRefreshSuccess()
}

data class OneIDError(val code: String?, val message: String?, val throwable: Throwable?)

interface OneIDCallbackData {
    val success: Boolean
    val error: OneIDError?
}

interface OneIDCallback<T : OneIDCallbackData> {
    fun onSuccess(data: T)
    fun onFailure(data: T)
}

data class GuestCallbackData(
    override val success: Boolean,
    override val error: OneIDError?,
    val guest: Guest? = null,
    val accountCreated: Boolean? = null
) : OneIDCallbackData

data class UpdateProfileCallbackData(
    override val success: Boolean,
    override val error: OneIDError?,
    val guest: Guest? = null
) : OneIDCallbackData

data class TokenCallbackData(
    override val success: Boolean,
    override val error: OneIDError?,
    val token: Token? = null
) : OneIDCallbackData

class Token(val idToken: String?)

class Guest(
    val profile: Profile?,
    val s2: String?,
    val entitlements: List<Entitlement>?,
    val marketing: List<Marketing>?
)

class Profile(val email: String?, val username: String?, val countryCodeDetected: String?)

class Entitlement(val digitalAssetSourceName: String?, val productId: Long?)

class Marketing(val code: String?, val status: String?, val subscribed: Boolean?, val textID: String?)

class OptionalConfigs private constructor(
    val displayOptions: Boolean,
    val reportingValues: Map<String, String>
) {
    class OptionalConfigsBuilder {
        private var displayOptions = false
        private var reportingValues: Map<String, String> = emptyMap()

        fun displayOptions(displayOptions: Boolean) = apply { this.displayOptions = displayOptions }

        fun reportingValues(reportingValues: Map<String, String>) = apply { this.reportingValues = reportingValues }

        fun build() = OptionalConfigs(displayOptions, reportingValues)
    }
}
