/*
 * Converts OneIdConfig into the SDK Config, mapping each environment one to one and choosing the
 * log level from it.
 */
package com.evtetec.identity.oneid

import com.evtetec.id.android.Config
import com.evtetec.id.android.OneID
import com.evtetec.identity.core.Environment

internal fun OneIdConfig.toSdkConfig(): Config {
    // PROD logs only errors, while QA and STG log at DEBUG.
    return Config(environment.toSdkEnvironment(), clientId, language, cssUrl, when (environment) {
        Environment.PROD -> OneID.LogLevel.ERROR
        else -> OneID.LogLevel.DEBUG
    })
}

private fun Environment.toSdkEnvironment(): OneID.Environment {
    // This when has no else branch, so a new Environment value must get a branch here before it
    // compiles.
    return when (this) {
        Environment.QA -> OneID.Environment.QA
        Environment.STG -> OneID.Environment.STG
        Environment.PROD -> OneID.Environment.PROD
    }
}
