/*
 * Models banner visibility: hidden, dismissed, or content metering with a remaining count that
 * defaults to -1.
 */
package com.evtetec.gallery.viewmodel

sealed class BannerState {
    object Hidden : BannerState()
    sealed class Shown : BannerState() {
        object Dismissed : Shown()
        data class ContentMetering(val remaining: Int = -1) : Shown()
    }
}
