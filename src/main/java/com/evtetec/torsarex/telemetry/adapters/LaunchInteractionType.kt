package com.evtetec.torsarex.telemetry.adapters

/**
 * Where a launch came from: a push notification, a deep link or a direct start.
 */
enum class LaunchInteractionType {
    PUSH,
    DEEPLINK,
    DIRECT
}
