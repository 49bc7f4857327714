package com.evtetec.torsarex.application.telemetry

import com.evtetec.identity.oneid.OneIdProfile
import java.util.Locale

/**
 * The application's telemetry context for one identity state. The orientation is read through
 * currentOrientation each time it is asked for.
 */
data class TorsaRexApplicationTelexContext(
    val profile: OneIdProfile,
    val legacyUser: Boolean,
    val notificationsEnabled: Boolean,
    val locale: Locale,
    val appName: String,
    val appBuild: Int,
    val appVersion: String,
    val currentOrientation: () -> Int
)
