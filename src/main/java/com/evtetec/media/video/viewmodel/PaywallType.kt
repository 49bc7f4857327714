package com.evtetec.media.video.viewmodel

/**
 * Internal to the module; the action processor keeps which paywall was shown.
 */
internal enum class PaywallType {
    ROADBLOCK, GENERIC
}
