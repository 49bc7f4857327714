/*
 * Builds a list of timed ad-break and preplay metadata cues from the player's current manifest,
 * and emits the cues that cover the playback position each time an ID3 frame arrives. When created
 * and on every timeline change, processSource reads a manifest it has not handled before. HLS
 * playlists are scanned for EXT-X-DATERANGE tags whose base64 X-DATA is decoded and read as JSON.
 * DASH periods contribute the first event of each event stream. The result replaces the shared
 * cues list, and metadataObservable looks up that list for each frame.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import android.util.Base64
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.EventStream
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.hls.HlsManifest
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.media.walkman.exoplayer.metadata.model.AdBreakData
import com.evtetec.media.walkman.exoplayer.metadata.model.ClassType
import com.evtetec.media.walkman.exoplayer.metadata.model.TimedMetadataData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import hls.HlsDateRange
import io.reactivex.Observable
import media.MetadataEvent
import player.support.currentWindowStartTime
import player.support.runOnMainThread
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DmmMetadataRepository(
    private val id3FrameSource: UplynkId3FrameSource,
    private val player: ExoPlayer
) : MetadataRepository {

    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Adapters are built on first use; a cue is made only when fromJson returns a non-null model.
     */
    private val adBreakDataAdapter: JsonAdapter<AdBreakData> by lazy { moshi.adapter(AdBreakData::class.java) }
    private val timedMetadataDataAdapter: JsonAdapter<TimedMetadataData> by lazy { moshi.adapter(TimedMetadataData::class.java) }
    /**
     * START-DATE is read as UTC, with milliseconds when present; DateFormat.parse ignores text after the
     * pattern. SimpleDateFormat is not thread-safe, so this instance must be used from one thread
     * only.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Fallback for START-DATE values without fractional seconds, tried only after dateFormat
     * throws ParseException.
     */
    private val dateFormatNoFraction = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Compared by equality in processSource, so an unchanged manifest is not parsed again on
     * repeated timeline changes.
     */
    private var lastProcessed: Any? = null
    /**
     * Always replaced as a whole list, never changed in place; getCuesAt reads whichever list is
     * current.
     */
    private var cues: List<MetadataEvent> = emptyList()

    private val playerListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            processSource(player.currentManifest)
        }
    }

    init {
        // Reads the manifest already present before registering the listener, so cues exist even
        // if no timeline change follows.
        runOnMainThread {
            processSource(player.currentManifest)
            player.addListener(playerListener)
        }
    }

    override fun release() {
        player.removeListener(playerListener)
    }

    override fun metadataObservable(): Observable<MetadataEvent> {
        // Frames are buffered rather than dropped, so each one triggers a lookup at the player
        // position read when it is mapped.
        return id3FrameSource.id3TagFlowable.onBackpressureBuffer()
            .map {
                getCuesAt(
                    it.assetId,
                    applyTimeOffset(player.currentPosition)
                )
            }.toObservable()
            .flatMap { Observable.fromIterable(it) }
    }

    /**
     * Returns null for null input or text Base64.decode rejects; parseDateRange turns that null
     * into an empty X-DATA, which yields no cue.
     */
    private fun decodeBase64(inData: String?): String? {
        if (inData == null) {
            return null
        }
        try {
            return Base64.decode(inData.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e("SignatureGenerator", "SignatureGenerator: error on base64 encode", e)
        }
        return null
    }

    /**
     * Adds player.currentWindowStartTime for non-DASH manifests and during ads, e.g. position
     * 5_000 with a window start of 1_000_000 gives 1_005_000.
     */
    private fun applyTimeOffset(position: Long): Long {
        return if (player.currentManifest !is DashManifest || player.isPlayingAd) {
            position + player.currentWindowStartTime
        } else {
            position
        }
    }

    private fun createAdBreak(
        id: String,
        startTime: Long,
        endTime: Long,
        data: String,
        typeFallback: String
    ): MetadataEvent.AdBreak? {
        return adBreakDataAdapter.fromJson(data)?.let {
            MetadataEvent.AdBreak(
                id = id,
                start = startTime,
                end = endTime,
                duration = it.duration,
                adIndex = it.index,
                adOffset = it.offset,
                slate = it.slate,
                breakDuration = it.breakDuration,
                breakDurationReq = it.breakDurationReq,
                breakIndex = it.breakIndex,
                dataNotReady = it.dataNotReady,
                impressionCount = it.count,
                breakIdentifier = it.type ?: typeFallback,
                startDate = it.startDate
            )
        }
    }

    private fun createEvent(
        windowStartTime: Long,
        period: Period,
        eventStream: EventStream
    ): MetadataEvent? {
        // Only the first event of each stream becomes a cue; an empty stream gives no cue.
        val event = eventStream.events.firstOrNull() ?: return null
        // Only the period start is used, not the event's own time: window 0 and period start
        // 30_000 with a 15_000 ms event give 30_000..45_000.
        val startTime = windowStartTime + period.startMs
        val endTime = startTime + event.durationMs
        // The stream's schemeIdUri picks the cue kind; an unrecognised scheme drops the stream.
        return when (val type = ClassType.fromValue(eventStream.schemeIdUri)) {
            ClassType.PREPLAY_DATA -> createTimedMetadata(
                event.id.toString(), startTime, endTime, event.messageData.toString(Charsets.UTF_8)
            )
            ClassType.AD_BREAK -> createAdBreak(
                event.id.toString(),
                startTime,
                endTime,
                event.messageData.toString(Charsets.UTF_8),
                type.type
            )
            ClassType.UNKNOWN -> null
        }
    }

    private fun createFromDateRange(hlsDateRange: HlsDateRange): MetadataEvent? {
        // A tag whose X-DATA is missing or failed to decode gives no cue.
        if (hlsDateRange.xData.isEmpty()) return null
        // A missing or unparsed START-DATE makes the cue start at 0.
        val startTime = hlsDateRange.startTime ?: 0L
        val endTime = startTime + hlsDateRange.duration
        return when (hlsDateRange.type) {
            ClassType.PREPLAY_DATA -> createTimedMetadata(
                hlsDateRange.id, startTime, endTime, hlsDateRange.xData
            )
            ClassType.AD_BREAK -> createAdBreak(
                hlsDateRange.id, startTime, endTime, hlsDateRange.xData, hlsDateRange.type.type
            )
            ClassType.UNKNOWN -> null
        }
    }

    private fun createTimedMetadata(
        id: String,
        startTime: Long,
        endTime: Long,
        data: String
    ): MetadataEvent.TimedMetadata? {
        return timedMetadataDataAdapter.fromJson(data)?.let {
            MetadataEvent.TimedMetadata(
                id = id,
                start = startTime,
                end = endTime,
                duration = it.duration,
                adId = it.adId,
                adUnit = it.adUnit,
                api = it.api,
                creative = it.creative,
                creativeId = it.creativeId,
                customerEvents = it.customerEvents,
                events = it.events
            )
        }
    }

    private fun getCuesAt(id: String, position: Long): List<MetadataEvent> {
        // Both bounds are inclusive, so a 30_000..45_000 cue matches at 30_000 and at 45_000;
        // events that are not Range never match.
        val current = cues.filter { it is MetadataEvent.Range && position <= it.end && it.start <= position }
        // A Placeholder with the frame's asset id is emitted whenever no cue covers the position.
        return current.ifEmpty { listOf(MetadataEvent.Placeholder(id)) }
    }

    private fun updateFromManifest(manifest: DashManifest) {
        // An unset availability start counts as 0, so cue times are then relative to the period
        // starts alone.
        val windowStartTime = manifest.availabilityStartTimeMs.takeIf { it != C.TIME_UNSET } ?: 0L
        cues = (0 until manifest.periodCount).flatMap { periodIndex ->
            val period = manifest.getPeriod(periodIndex)
            period.eventStreams.mapNotNull { createEvent(windowStartTime, period, it) }
        }
    }

    private fun parseDateRange(tag: String): HlsDateRange {
        val map = mutableMapOf<String, String>()
        // Attributes are split on commas, then each pair on '='; the second piece, with quotes
        // removed, is stored, and a repeated key overwrites the earlier one.
        tag.substringAfter("#EXT-X-DATERANGE:").split(",").forEach {
            val attr = it.split("=")
            map[attr[0]] = attr[1].replace("\"", "")
        }
        val startDate = parseDate(map["START-DATE"])
        // DURATION is in seconds, e.g. "12.5" becomes 12500 ms after toLong; a missing DURATION
        // gives 0.
        val duration = (map["DURATION"]?.toDouble() ?: 0.0) * 1000
        return HlsDateRange(
            id = map["ID"] ?: "",
            startTime = startDate?.time,
            startDate = startDate,
            duration = duration.toLong(),
            type = ClassType.fromValue(map["CLASS"]),
            xData = decodeBase64(map["X-DATA"] ?: "") ?: ""
        )
    }

    private fun updateFromHls(manifest: HlsManifest) {
        // Every tag containing the text is parsed; cues is replaced even when no tag matches.
        cues = manifest.mediaPlaylist.tags.filter { it.contains("EXT-X-DATERANGE") }.map {
            parseDateRange(it)
        }.mapNotNull {
            createFromDateRange(it)
        }
    }

    private fun processSource(source: Any?) {
        // A non-HLS, non-DASH source is still recorded as processed but leaves cues untouched.
        if (source != null && source != lastProcessed) {
            when (source) {
                is HlsManifest -> updateFromHls(source)
                is DashManifest -> updateFromManifest(source)
            }
            lastProcessed = source
        }
    }

    private fun parseDate(value: String?): Date? {
        return value?.let {
            try {
                dateFormat.parse(it)
            } catch (e: ParseException) {
                // A ParseException from this second pattern is not caught and leaves parseDate; a
                // null value returns null without parsing.
                dateFormatNoFraction.parse(it)
            }
        }
    }
}
