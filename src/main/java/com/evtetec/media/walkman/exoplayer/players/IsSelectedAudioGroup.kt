package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.C
import androidx.media3.common.Tracks

// Keeps only selected audio track groups.
private object IsSelectedAudioGroup : (Tracks.Group) -> Boolean by {
    /**
     * Short-circuits, so the type is only checked on selected groups.
     */
    it.isSelected && it.type == C.TRACK_TYPE_AUDIO
}
