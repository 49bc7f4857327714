// Stand-in for com.mparticle.media.events.MediaQoS (mParticle's android-media is not in the
// registry): playback quality figures. One copy of the program reports startup time, bit rate and
// frame rate, the other playback time, dropped frames, rebuffers and bit rate changes.
package com.mparticle.media.events

data class MediaQoS(
    var startupTime: Long? = null,
    var bitRate: Int? = null,
    var fps: Int? = null,
    var droppedFrames: Int? = null,
    var playbackTime: Long? = null,
    var rebufferCount: Int? = null,
    var bitrateChanges: Int? = null
)
