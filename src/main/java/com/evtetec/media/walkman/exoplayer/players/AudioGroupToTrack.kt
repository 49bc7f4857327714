package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.y_2
import media.TrackDisplayName
import player.support.toTrackRoles

private object AudioGroupToTrack : (y_2.a_2) -> Pair<y_2.a_2, TrackDisplayName.AudioTrack> by {
    /**
     * Only format 0 describes the track; later formats in the group are ignored.
     */
    var format = it.c().d(0)
    it to TrackDisplayName.AudioTrack(
        format.b,
        format.d,
        format.m,
        format.f.toTrackRoles(),
    )
}
