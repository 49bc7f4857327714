package com.evtetec.dtci.media.player.error

/**
 * Carries no message or cause; the ad tag is its only extra detail.
 */
class AdException : Exception() {

    /**
     * The ad tag associated with this exception.
     */
    var adTag: String? = null
        private set
}
