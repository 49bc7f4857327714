/*
 * Stream kinds. LIVE with an uplynk URL selects the asset-info ad config.
 */
package com.evtetec.media.playbacksession.model

enum class StreamType {
    VOD, LIVE
}
