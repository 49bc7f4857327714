// Stand-in for com.mparticle.media.events.MediaContent (mParticle's android-media is not in the
// registry): the media item a session or event is about.
package com.mparticle.media.events

data class MediaContent(
    var title: String? = null,
    var mediaContentId: String? = null,
    var duration: Long? = null,
    var contentType: String? = null,
    var streamType: String? = null
)
