/*
 * Builds a media3 MediaSource for one DataSourceInfo. The media type picks a MIME string, and that
 * string chooses the HLS, DASH or progressive factory. A MediaItem is built with id, URI, MIME
 * type and, for Widevine content, a DRM configuration. The resulting source may then be merged
 * with a side-loaded subtitle source. The handler supplied at construction delivers load and DRM
 * events to the listeners held by this factory.
 */
package app.player.source

import android.net.Uri
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.playback.events.DataSourceEventForwarder
import app.playback.events.DrmSessionEventListener
import app.playback.events.MediaLoadEventAggregator
import com.evtetec.media.walkman.Walkman
import data.source.DataSourceInfo
import androidx.media3.common.C
import androidx.media3.datasource.DataSource

/**
 * Listeners registered with this handler receive their callbacks on its thread. The one
 * dataSourceFactory serves both the main asset and subtitle loads.
 */
class MediaSourceFactory(
    private val dataSourceFactory: DataSource.Factory,
    private val handler: Handler,
    private val mediaSourceEventListener: MediaSourceEventListener,
    private val externalSubtitleMediaSourceEventListener: MediaLoadEventAggregator,
) {

    private fun applyAdMediaSourceConfig(mediaSource: MediaSource, adMediaSourceConfig: AdMediaSourceConfig?): MediaSource {
        return mediaSource
    }

    private fun wrapWithExternalSubtitles(
        mediaSource: MediaSource,
        mimeType: String,
        dataSourceInfo: DataSourceInfo
    ): MediaSource {
        val externalSubtitleDataSourceInfo = dataSourceInfo.externalSubtitle
        // DASH media, and media with no externalSubtitle, is returned untouched. Only HLS or
        // progressive sources get a subtitle merged in.
        return if (mimeType == "application/dash+xml" || externalSubtitleDataSourceInfo == null) {
            mediaSource
        } else {
            val subtitleUri = externalSubtitleDataSourceInfo.path
            val textTrack = externalSubtitleDataSourceInfo.track

            val subtitleMediaItem = MediaItem.SubtitleConfiguration
                .Builder(Uri.parse(subtitleUri))
                .setLanguage(textTrack.language ?: "")
                .setLabel(textTrack.name)
                .build()

            // Subtitle load events go through a forwarder tied to this dataSourceInfo, separate
            // from the main source's listener.
            val dataSourceEventForwarder = DataSourceEventForwarder(
                dataSourceInfo,
                externalSubtitleMediaSourceEventListener
            )
            // Duration is left unset for the side-loaded subtitle source
            val externalSubtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(subtitleMediaItem, -9223372036854775807L)

            // Only the subtitle source reports to this forwarder. The merged source later gets
            // mediaSourceEventListener in createMediaSource.
            externalSubtitleSource.addEventListener(
                handler,
                dataSourceEventForwarder
            )
            // Merging exposes the subtitle as an extra text track alongside the main media's own
            // tracks.
            val mergingMediaSource = MergingMediaSource(
                mediaSource,
                externalSubtitleSource
            )
            mergingMediaSource
        }
    }

    /**
     * The when has no else branch, so a new media type will not compile here until it gets a MIME
     * string. These exact strings are what createMediaSourceFactory and wrapWithExternalSubtitles
     * compare against.
     */
    private fun mimeTypeFor(mediaType: Walkman.MediaType): String {
        return when (mediaType) {
            Walkman.MediaType.DASH -> "application/dash+xml"
            Walkman.MediaType.HLS -> "application/x-mpegURL"
            Walkman.MediaType.PROGRESSIVE -> "application/mp4"
        }
    }

    /**
     * Only an exact lowercase "widevine" String value matches. A null map or a missing key gives
     * false.
     */
    private fun isWidevine(propertyMap: Map<Any, *>?): Boolean =
        propertyMap?.get("DrmType") == "widevine"

    // Falls back to the default license server when no usable URL is provided
    private fun resolveDrmLicenseUrl(propertyMap: Map<Any, *>?): String =
        propertyMap?.get("DrmLicenseURL")?.toString()
            ?.takeIf { it.isNotBlank() }
            ?: "https://content.uplynk.com/wv"

    private fun createMediaSourceFactory(mimeType: String): MediaSource.Factory {
        return when (mimeType) {
            "application/x-mpegURL" -> {
                // With chunkless preparation off, the HLS source loads media chunks during
                // preparation rather than relying on playlist data alone.
                HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(false)
            }

            "application/dash+xml" -> {
                DashMediaSource.Factory(dataSourceFactory)
            }

            else -> {
                // Any other MIME string, including the progressive one, uses the progressive
                // factory.
                ProgressiveMediaSource.Factory(dataSourceFactory)
            }
        }
    }

    private fun applyDrmConfiguration(
        builder: MediaItem.Builder,
        propertyMap: Map<Any, *>?
    ): MediaItem.Builder = builder.apply {
        if (isWidevine(propertyMap)) {
            // Widevine items get multi-session DRM, always use the resolved license URI over any
            // URI from the media, and may play clear content before keys arrive. Non-Widevine
            // items return the builder unchanged.
            setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setMultiSession(true)
                    .setForceDefaultLicenseUri(true)
                    .setPlayClearContentWithoutKey(true)
                    .setLicenseUri(resolveDrmLicenseUrl(propertyMap))
                    .build()
            )
        }
    }

    /**
     * Each call builds a new source tree and registers new listeners on it.
     */
    fun createMediaSource(
        dataSourceInfo: DataSourceInfo,
        adMediaSourceConfig: AdMediaSourceConfig?
    ): MediaSource {
        // Example: an HLS item maps to application/x-mpegURL, which selects the HLS factory and
        // allows a later subtitle merge if one is given.
        val mimeType = mimeTypeFor(dataSourceInfo.mediaType)

        val mediaSourceFactory = createMediaSourceFactory(mimeType)

        val mediaItemBuilder = MediaItem.Builder()
            .setMediaId(dataSourceInfo.id)
            .setUri(dataSourceInfo.assetPath)
            .setMimeType(mimeType)

        val mediaItem = applyDrmConfiguration(mediaItemBuilder, dataSourceInfo.propertyMap)
            .build()

        // The chosen factory loads the asset path, and the DRM settings travel inside the
        // MediaItem.
        val internalMediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        val externalMediaSource = wrapWithExternalSubtitles(
            internalMediaSource,
            mimeType,
            dataSourceInfo
        )
        val finalMediaSource = applyAdMediaSourceConfig(
            externalMediaSource,
            adMediaSourceConfig
        )

        // This listener is attached to the outermost source, which is the merging source when a
        // subtitle was added.
        finalMediaSource.addEventListener(handler, mediaSourceEventListener)
        // This repeats the DrmType test used for the MediaItem, so a DRM listener is added exactly
        // when a Widevine configuration was set.
        if (isWidevine(dataSourceInfo.propertyMap)) {
            finalMediaSource.addDrmEventListener(
                handler,
                DrmSessionEventListener()
            )
        }

        return finalMediaSource
    }
}
