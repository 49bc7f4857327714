/*
 * Screen states for picture-in-picture playback, from none through showing to closed.
 */
package com.evtetec.mvi.relay

enum class PiPState {
    NO_PIP,
    SHOWING_PIP,
    PIP_WENT_TO_FULLSCREEN,
    PIP_CLOSED
}
