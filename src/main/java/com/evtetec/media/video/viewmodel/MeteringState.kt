/*
 * Either NotMetered, or Metering as Unmetered or ContentMetering with a remaining count and
 * shouldMeter flag.
 */
package com.evtetec.media.video.viewmodel

sealed class MeteringState {
    sealed class Metering : MeteringState() {
        object Unmetered : Metering()
        data class ContentMetering(val remaining: Int, val shouldMeter: Boolean) : Metering()
    }

    object NotMetered : MeteringState()
}
