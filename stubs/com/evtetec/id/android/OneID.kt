// Stand-in for the OneID sign-in SDK's entry point, com.evtetec.id.android.OneID (the SDK is not in
// the registry). Plain: it starts at once, nobody is signed in, and sign-in, profile and token
// requests fail with an UNAVAILABLE error; the guest id (swid) is a random id kept for the process.
package com.evtetec.id.android

import android.app.Activity
import android.content.Context
import java.util.UUID

class OneID private constructor(private val listener: OneIDListener) {

    enum class Environment { QA, STG, PROD }

    enum class LogLevel { ERROR, DEBUG }

    /**
     * The guest id of this device.
     */
    val swid: String = "{${UUID.randomUUID().toString().uppercase()}}"

    val isLoggedIn: Boolean = false

    /**
     * The signed-in guest; nobody is signed in.
     */
    fun getGuest(): Guest? = null

    fun getGuest(context: Context, callback: OneIDCallback<GuestCallbackData>, refresh: Boolean) {
        callback.onFailure(GuestCallbackData(false, unavailable()))
    }

    fun launchIdentityFlow(
        activity: Activity,
        loginValue: String?,
        callback: OneIDCallback<GuestCallbackData>,
        optionalConfigs: OptionalConfigs?
    ) {
        callback.onFailure(GuestCallbackData(false, unavailable()))
    }

    fun launchProfile(
        activity: Activity,
        callback: OneIDCallback<UpdateProfileCallbackData>,
        optionalConfigs: OptionalConfigs?
    ) {
        callback.onFailure(UpdateProfileCallbackData(false, unavailable()))
    }

    fun getToken(callback: OneIDCallback<TokenCallbackData>) {
        callback.onFailure(TokenCallbackData(false, unavailable()))
    }

    fun logout() {
        listener.onLogout()
    }

    private fun unavailable() = OneIDError("UNAVAILABLE", "Sign-in is not available", null)

    companion object {
        @Volatile
        private var instance: OneID? = null

        /**
         * The instance [initialize] made; before that, NotInitialized.
         */
        @JvmStatic
        fun shared(): OneID = instance ?: throw NotInitialized()

        @JvmStatic
        fun initialize(
            config: Config,
            listener: OneIDListener,
            context: Context,
            optionalConfigs: OptionalConfigs?,
            stateCallback: OneIDStateCallback
        ) {
            stateCallback.stateChange(OneIDState.Initializing)
            instance = instance ?: OneID(listener)
            stateCallback.stateChange(OneIDState.Ready)
        }
    }
}
