/*
 * Ad providers, each paired with the short string stored in value.
 */
package com.evtetec.media.playbacksession.advertisingInfo

enum class AdProvider(val value: String) {
    STANDARD("standard"), GOOGLE_AD_MANAGER("gam")
}
