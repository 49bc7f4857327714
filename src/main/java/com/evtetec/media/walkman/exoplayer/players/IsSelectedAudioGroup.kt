package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.C
import androidx.media3.common.y_2

// Keeps only selected audio track groups.
private object IsSelectedAudioGroup : (y_2.a_2) -> Boolean by {
    /**
     * Short-circuits, so f() is only checked on groups where i() holds.
     */
    it.i() && it.f() == C.TRACK_TYPE_AUDIO
}
