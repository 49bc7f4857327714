/*
 * Converts raw audio and video records into the app's media models. Optional metadata, thumbnail
 * and logo are mapped only when present. mapVideo can also take a ContentAuthorization, which
 * supplies the video's metering state.
 */
package com.evtetec.cuento.cfa.mapping

import app.media.Audio2
import app.media.Video as Video2
import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.Video
import com.evtetec.model.core.ContentMetering2

fun toAudio(audio: Audio): Audio2 {
    return Audio2(
            id = audio.id,
            title = audio.title,
            playbackId = audio.playbackId,
            metadata = audio.metadata?.toMetadata(),
            thumbnail = audio.thumbnail?.toThumbnail(),
    )
}

fun mapVideo(
    video: Video,
    contentAuthorization: ContentAuthorization? = null
): Video2 {
    return Video2(
        id = video.id,
        title = video.title,
        subtitle = video.subtitle,
        duration = video.duration,
        metadata = video.metadata?.toMetadata(),
        thumbnail = video.thumbnail?.toThumbnail(),
        metering = contentAuthorization?.metering?.let {
            ContentMetering2(
                shouldMeter = it.isMetered,
                remaining = it.remaining
            )
        },
        streamType = video.streamType,
        logo = video.logo?.let(::toLogo),
        aspectRatio = video.aspectRatio
    )
}
