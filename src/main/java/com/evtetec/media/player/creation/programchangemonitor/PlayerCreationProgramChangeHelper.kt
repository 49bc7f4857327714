/*
 * Decides whether the playing program has changed and, if so, builds a metadata update for the new
 * item. A check returns IdleEvent while the current schedule entry has not ended, or for
 * event-network items. Otherwise it refetches media items and compares the last one's schedule
 * with the stored one. An unchanged schedule starts one two-minute wait and recheck; a changed one
 * replaces mediaItem, then authorizes, adds advertising info and starts a session. Errors come
 * back as Error events instead of failing the Single.
 */
package com.evtetec.media.player.creation.programchangemonitor

import media.request.MediaItemRequester
import app.api2.AppServices
import com.evtetec.media.authentication.AuthenticationManager
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.Severity
import com.evtetec.media.datasource.DataSourceManager
import com.evtetec.media.datasource.model.MediaItemNetworkType
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.player.creation.authorize
import com.evtetec.media.player.creation.fetchMediaItems
import com.evtetec.media.player.creation.selectMediaItem
import com.evtetec.media.player.creation.startSession
import com.evtetec.media.player.creation.withAdvertisingInfo
import app.player.creation.MediaDataSourceData
import app.player3.PlayerEvent
import io.reactivex.Single
import player.mapping.toAnalyticsInfo
import app.media.model.MediaItem
import java.util.Date
import java.util.concurrent.TimeUnit

class PlayerCreationProgramChangeHelper(
    currentMediaItem: MediaItem,
    private val signpostId: String,
    private val mediaDataSourceData: MediaDataSourceData,
    private val dataSourceManager: DataSourceManager,
    private val authenticationManager: AuthenticationManager,
    private val advertisingInfoService: MediaItemRequester,
    private val sessionManager: SessionManager,
    private val creationAnalyticsTracker: AppServices
) {
    /**
     * Volatile makes the assignment done inside the fetch callback visible to readers of
     * currentMediaItem on other threads.
     */
    @Volatile
    private var mediaItem: MediaItem =
        currentMediaItem
    /**
     * Cleared when a wait starts, set when a new item is taken. Example: the first unchanged fetch
     * waits two minutes; if the recheck is still unchanged, ready is false, so the else branch
     * adopts the item anyway and publishes metadata.
     */
    private var ready: Boolean = true

    /**
     * Set while a two-minute wait is pending; other checks return IdleEvent meanwhile.
     */
    private var waiting: Boolean = false

    val currentMediaItem: MediaItem
        get() = mediaItem

    /**
     * Null when there is no schedule or no current entry, which skips the early idle return.
     */
    private val expiryDate: Date?
        get() = mediaItem.schedule?.current?.end

    fun checkForProgramChange(): Single<PlayerEvent> {
        // The getter is read once into a local so the null check smart-casts and both tests see
        // the same value.
        val expiryDate = this.expiryDate
        // Example: an entry ending in five minutes gives IdleEvent without any network call.
        if (expiryDate != null && expiryDate.after(Date())) {
            return Single.just(PlayerEvent.IdleEvent)
        }
        if (mediaItem.network?.type == MediaItemNetworkType.EVENT) {
            return Single.just(PlayerEvent.IdleEvent)
        }

        return fetchMediaItems(mediaDataSourceData, dataSourceManager, creationAnalyticsTracker)
            .flatMap { mediaItems ->
                val selectedMediaItem = selectMediaItem(mediaItems) { mediaItemList -> mediaItemList.last() }
                // Locking makes the waiting test and the ready/waiting updates one step, so
                // concurrent checks cannot both start a timer.
                synchronized(this) {
                    if (waiting) {
                        Single.just<PlayerEvent>(PlayerEvent.IdleEvent)
                    } else if (selectedMediaItem.schedule == mediaItem.schedule && ready) {
                        ready = false
                        waiting = true
                        // doOnDispose clears waiting if the subscriber disposes before the timer
                        // fires; otherwise every later check would keep returning IdleEvent.
                        Single.timer(2, TimeUnit.MINUTES)
                            .doOnDispose { synchronized(this) { waiting = false } }
                            .flatMap {
                                synchronized(this) { waiting = false }
                                checkForProgramChange()
                            }
                    } else {
                        // mediaItem is replaced before createMetadataResult, which authorizes and
                        // requests advertising info for the stored item.
                        mediaItem = selectedMediaItem
                        ready = true
                        createMetadataResult()
                    }
                }
            }

            .onErrorReturn { error ->
                error
                    .let { throwable -> if (throwable is MediaException) {
                        if (throwable.reason.isRetryableError) {
                            // Severity is changed on the exception object itself before it is
                            // wrapped in PlayerEvent.Error.
                            throwable.severity = Severity.WARNING
                        }

                        throwable
                    }
                    else {
                        createUnexpectedError(throwable)
                    }
                }
                    .let(PlayerEvent::Error)
            }
    }

    /**
     * Inside the second flatMap, mediaItem is the destructured item returned with the advertising
     * info, shadowing the field; the update carries its analytics info and tracking map.
     */
    private fun createMetadataResult(): Single<PlayerEvent> {
        return authorize(mediaItem, authenticationManager, creationAnalyticsTracker)
            .flatMap { authorizationPayload ->
                advertisingInfoService.withAdvertisingInfo(
                    currentMediaItem,
                    authorizationPayload
                )
            }
            .flatMap { (mediaItem, authorizationPayload, adSession) ->
                startSession(
                    mediaItem = mediaItem,
                    advertisingInfo = adSession,
                    sessionManager = sessionManager,
                    sessionTracker = creationAnalyticsTracker,
                    authorizationPayload = authorizationPayload
                )
                    .map { _ ->
                        PlayerEvent.MetadataUpdate(
                            mediaItem.toAnalyticsInfo(
                                signpostId = signpostId
                            ),
                            mediaItem.tracking.mapKeys { it.key as Any }
                        )
                    }
            }
    }

    /**
     * Keeps the original throwable as cause and its message, at WARNING severity.
     */
    private fun createUnexpectedError(error: Throwable) =
        MediaException(
            reason = Reason.UNEXPECTED_ERROR,
            component = "PL",
            feature = "PCM",
            errorCode = "000",
            message = error.message,
            cause = error,
            severity = Severity.WARNING
        )

    /**
     * Five reasons count as retryable; only these downgrade a MediaException to WARNING.
     */
    private val Reason.isRetryableError: Boolean
        get() =
            this == Reason.TEMPORARILY_UNAVAILABLE ||
                    this == Reason.NETWORK_CONNECTION ||
                    this == Reason.MEDIA_UNAVAILABLE ||
                    this == Reason.INVALID_MEDIA ||
                    this == Reason.UNEXPECTED_ERROR

    companion object
}
