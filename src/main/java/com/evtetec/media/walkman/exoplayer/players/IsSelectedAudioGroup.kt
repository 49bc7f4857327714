package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.C
import androidx.media3.common.Tracks

// Keeps only selected audio track groups.
private object IsSelectedAudioGroup : (Tracks.Group) -> Boolean by {
    /**
     * Short-circuits, so f() is only checked on groups where i() holds.
     */
    it.i() && it.f() == C.TRACK_TYPE_AUDIO
}
