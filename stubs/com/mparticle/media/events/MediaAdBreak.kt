// Stand-in for com.mparticle.media.events.MediaAdBreak (mParticle's android-media is not in the
// registry).
package com.mparticle.media.events

data class MediaAdBreak(
    var id: String? = null,
    var title: String? = null,
    var duration: Long? = null
)
