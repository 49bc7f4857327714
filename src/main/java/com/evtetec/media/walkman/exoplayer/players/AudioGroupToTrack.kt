/*
 * Pairs a track group with an audio display name built only from its first format's label,
 * language, sample MIME type and role flags.
 */
package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.Tracks
import media.TrackDisplayName
import player.support.toTrackRoles

private object AudioGroupToTrack : (Tracks.Group) -> Pair<Tracks.Group, TrackDisplayName.AudioTrack> by {
    var format = it.mediaTrackGroup.getFormat(0)
    it to TrackDisplayName.AudioTrack(
        format.label,
        format.language,
        format.sampleMimeType,
        format.roleFlags.toTrackRoles(),
    )
}
