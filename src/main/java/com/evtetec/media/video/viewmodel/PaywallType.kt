package com.evtetec.media.video.viewmodel

/**
 * Private, so no code outside this file can refer to it.
 */
private enum class PaywallType {
    ROADBLOCK, GENERIC
}
