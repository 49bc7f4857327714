/*
 * Keeps only track groups that are both selected and of text type.
 */
package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.C
import androidx.media3.common.Tracks

private object IsSelectedTextGroup : (Tracks.Group) -> Boolean by {
    it.isSelected && it.type == C.TRACK_TYPE_TEXT
}
