/*
 * DRM key systems. WIDEVINE is used for DASH_WIDEVINE Shield streams.
 */
package com.evtetec.media.playbacksession.model

enum class DrmKeySystem {
    WIDEVINE;
}
