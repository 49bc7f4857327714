/*
 * Decides whether the playing program has changed and, if so, builds the result needed to switch
 * to it. A check returns NoChange at once while the current schedule window has not ended or the
 * item is an event. Otherwise it requests media items, takes the first, and authorizes it, loads
 * advertising info and starts a playback session in that order. currentMediaItem and
 * awaitingRecheck carry state between calls, and every failure becomes an Error result instead of
 * an error signal.
 */
package com.evtetec.dtci.media.player.creation.programchangemonitor

import com.evtetec.media.authentication.AuthenticationManager
import payload.AuthorizationPayload
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemNetworkType
import com.evtetec.dtci.media.player.base.model.ProgramChangeResult
import com.evtetec.dtci.media.player.creation.advertisinginfo.AdvertisingInfoService
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.creation.checkAuthorization
import com.evtetec.dtci.media.player.creation.fetchAdvertisingInfo
import com.evtetec.dtci.media.player.creation.initPlaybackSession
import com.evtetec.dtci.media.player.creation.model.MediaDataSourceData
import com.evtetec.dtci.media.player.creation.requestMediaItems
import com.evtetec.dtci.media.player.creation.selectMediaItem
import com.evtetec.dtci.media.player.creation.extensions.toPlaybackMediaItem
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import app.playback.PlaybackSession
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.Severity
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Date
import java.util.concurrent.TimeUnit

internal class PlayerCreationProgramChangeHelper(
    currentMediaItem: MediaItem,
    private val signpostId: String,
    private val mediaDataSourceData: MediaDataSourceData,
    private val dataSourceManager: DataSourceManager,
    private val authenticationManager: AuthenticationManager,
    private val advertisingInfoService: AdvertisingInfoService,
    private val sessionManager: SessionManager,
    private val creationAnalyticsTracker: CreationAnalyticsTracker
) {
    var currentMediaItem: MediaItem = currentMediaItem
        private set

    /**
     * Allows one delayed recheck per unchanged result; it is cleared before the recheck and set
     * again whenever an item is adopted.
     */
    private var awaitingRecheck = true

    fun checkForProgramChange(): Single<ProgramChangeResult> {
        val endDate = currentMediaItem.getEndDate()
        // A null end date (no schedule or window) does not count as ongoing, so such items always
        // go on to a request.
        if (endDate != null && endDate.after(Date())) {
            return Single.just(ProgramChangeResult.NoChange)
        }
        if (currentMediaItem.networkInfo?.networkType == MediaItemNetworkType.EVENT) {
            return Single.just(ProgramChangeResult.NoChange)
        }
        return requestMediaItems(mediaDataSourceData, dataSourceManager, creationAnalyticsTracker)
            .flatMap { mediaItems ->
                val mediaItemSelector: (List<MediaItem>) -> MediaItem = { mediaItemList -> mediaItemList.first() }
                // The selector always takes the first item, so an empty list fails here and ends
                // up as an Error result.
                val updatedMediaItem = mediaItems.selectMediaItem(mediaItemSelector)
                if (updatedMediaItem == currentMediaItem && awaitingRecheck) {
                    // unchanged item: check once more after a minute
                    awaitingRecheck = false
                    return@flatMap Single.timer(1, TimeUnit.MINUTES)
                        .flatMap { checkForProgramChange() }
                }
                // An unchanged item reaches this line on the second try, because awaitingRecheck
                // is then false. The item is adopted before authorization, so a failed
                // authorization still leaves it as the base for the next comparison.
                currentMediaItem = updatedMediaItem
                awaitingRecheck = true
                authorize()
            }.onErrorReturn { throwable ->
                if (throwable is MediaException) {
                    if (throwable.reason.isRetryableReason()) {
                        throwable.severity = Severity.WARNING
                    }
                    ProgramChangeResult.Error(throwable)
                } else {
                    ProgramChangeResult.Error(throwable.toMediaException())
                }
            }
    }

    private fun MediaItem.getEndDate() = schedule?.currentWindow?.endDate

    /**
     * Five reasons count as retryable, and UNEXPECTED_ERROR is one of them.
     */
    private fun Reason.isRetryableReason(): Boolean {
        return (
            this == Reason.TEMPORARILY_UNAVAILABLE ||
                this == Reason.NETWORK_CONNECTION ||
                this == Reason.MEDIA_UNAVAILABLE ||
                this == Reason.INVALID_MEDIA ||
                this == Reason.UNEXPECTED_ERROR
            )
    }

    /**
     * Keeps the throwable's message and the throwable itself as the cause, under fixed domain,
     * component and error code values with WARNING severity.
     */
    private fun Throwable.toMediaException(): MediaException {
        return MediaException(
            reason = Reason.UNEXPECTED_ERROR,
            domain = "PL",
            component = "PCM",
            errorCode = "000",
            message,
            this,
            Severity.WARNING
        )
    }

    /**
     * Each step runs only after the previous one succeeds; the advertising step yields the item,
     * payload and optional advertising info that loadPlaybackInfo unpacks.
     */
    private fun authorize(): Single<ProgramChangeResult> =
        checkAuthorization(
            currentMediaItem,
            authenticationManager,
            creationAnalyticsTracker
        )
            .flatMap { authorizationPayload -> loadAdvertisingInfo(authorizationPayload) }
            .flatMap { loadPlaybackInfo(it) }

    private fun loadAdvertisingInfo(authorizationPayload: AuthorizationPayload) =
        fetchAdvertisingInfo(
            advertisingInfoService,
            currentMediaItem,
            authorizationPayload
        )

    private fun loadPlaybackInfo(triple: Triple<MediaItem, AuthorizationPayload, AdvertisingInfo?>): SingleSource<ProgramChangeResult> {
        val (mediaItem, authorizationPayload, advertisingInfo) = triple
        return initPlaybackSession(
            mediaItem,
            advertisingInfo,
            sessionManager,
            creationAnalyticsTracker,
            authorizationPayload
        )
            .map { playbackSession -> toProgramChangeResult(mediaItem, playbackSession) }
    }

    /**
     * Each tracking value is cast to a string-keyed map so the result carries nested maps.
     */
    private fun toProgramChangeResult(
        mediaItem: MediaItem,
        playbackSession: PlaybackSession
    ): ProgramChangeResult.Success {
        val playbackMediaItem = mediaItem.toPlaybackMediaItem(signpostId)
        val trackingMap = mediaItem.trackingInfo
        val convertedTrackingMap =
            trackingMap.mapValues { (_, trackingValue) -> trackingValue as Map<String, Any?> }
        return ProgramChangeResult.Success(playbackMediaItem, convertedTrackingMap)
    }

    companion object
}
