package com.evtetec.torsarex.telemetry.adapters

/**
 * Private, so only code in this file can use these values.
 */
private enum class LaunchInteractionType {
    PUSH,
    DEEPLINK,
    DIRECT
}
