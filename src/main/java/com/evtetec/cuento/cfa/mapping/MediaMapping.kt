package com.evtetec.cuento.cfa.mapping

import app.media.Audio2
import app.media.Video2
import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.Video
import com.evtetec.model.core.ContentMetering2

fun toAudio(audio: Audio): Audio2 {
    return Audio2(
            id = audio.id,
            title = audio.title,
            playbackId = audio.playbackId,
            metadata = audio.metadata?.let(::toMetadata),
            thumbnail = audio.thumbnail?.let(::toThumbnail),
    )
}

/**
 * contentAuthorization defaults to null, so callers without it get a video with no metering.
 */
fun mapVideo(
    video: Video,
    contentAuthorization: ContentAuthorization? = null
): Video2 {
    return Video2(
        id = video.id,
        type = video.title,
        title = video.subtitle,
        duration = video.duration,
        metadata = video.metadata?.let(::toMetadata),
        thumbnail = video.thumbnail?.let(::toThumbnail),
        contentMetering = contentAuthorization?.metering?.let {
            ContentMetering2(
                isMetered = it.isMetered,
                remainingViews = it.remaining
            )
        },
        streamType = video.streamType,
        logo = video.logo?.let(::toLogo),
        aspectRatio = video.aspectRatio
    )
}
