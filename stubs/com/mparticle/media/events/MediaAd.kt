// Stand-in for com.mparticle.media.events.MediaAd (mParticle's android-media is not in the
// registry): the ad that MediaSession.logAdStart's builder fills.
package com.mparticle.media.events

data class MediaAd(
    var id: String? = null,
    var creative: String? = null,
    var title: String? = null,
    var duration: Long? = null,
    var position: Int? = null,
    var placement: String? = null
)
