package com.evtetec.dtci.authentication.gateway

import com.evtetec.auth.client.core.AuthenticationManager
import com.evtetec.auth.client.core.entitlement.EntitlementKey
import com.evtetec.auth.client.core.model.content.AuthenticationResult
import com.evtetec.auth.client.core.model.content.ContentDescriptor
import com.evtetec.auth.client.core.model.content.EntitlementSet
import com.evtetec.dtci.media.datasource.MediaDataSourceManager
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.player.error.PlayerException
import com.evtetec.dtci.media.player.resolver.MediaItemResolver
import com.evtetec.dtci.media.player.resolver.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.resolver.converter.MediaContentConverter
import com.evtetec.dtci.media.player.resolver.request.MediaRequestInfo
import io.reactivex.Single
import java.util.UUID

/**
 * A `MediaAuthenticationGateway` is an open class that fetches a [MediaItem] together with
 * its associated [AuthenticationResult].
 * The [MediaAuthenticationGateway] will handle calls to the [MediaDataSourceManager] and to the
 * [AuthenticationManager] instances.
 *
 * @param dataSourceManager instance of a [MediaDataSourceManager] that [MediaItemResolver] will
 *        call in order to fetch media items
 * @param authenticationManager instance of an [AuthenticationManager] used to check whether the
 *        content is authorized for the logged in user
 * @param creationAnalyticsTracker interface that will be triggered when signpost events occur
 */
open class MediaAuthenticationGateway(

    private val dataSourceManager: MediaDataSourceManager,
    private val authenticationManager: AuthenticationManager,
    private val creationAnalyticsTracker: CreationAnalyticsTracker
) {

    /**
     * Get a [Single] that will emit an authenticated media item pair. The pair consists of:
     *  1. The chosen [MediaItem] and
     *  1. The [AuthenticationResult] for the user and the content that is currently viewing.
     *
     * If [mediaItemSelector] is not provided, the gateway will pick the first media item in the
     * `MediaList` for any given deeplink.
     *
     * @param requestInfo media request info data to identify the kind of data that the current
     *        [MediaItem] from which we need to fetch
     * @param resumable whether or not the error is resumable
     * @param signpostId a string indicating an ID that represents what signpost event is currently taking place
     * @param mediaItemSelector an optional function that can be passed to return the preferred
     *        [MediaItem] used for playback
     */
    fun runAuthenticationFlow(
        requestInfo: MediaRequestInfo,
        resumable: Boolean = true,
        signpostId: String = UUID.randomUUID().toString(),
        mediaItemSelector: (List<MediaItem>) -> MediaItem = { mediaItems -> mediaItems.first() }
    ): Single<Pair<MediaItem, AuthenticationResult>> {

        // Fetching, selection and authentication form one chain. RxJava turns anything thrown
        // inside flatMap, including a throwing selector, into an error of this Single.
        val single = MediaItemResolver.requestMediaItem(requestInfo, dataSourceManager, creationAnalyticsTracker)
                .flatMap { allMediaItems ->
                    val mediaItem = MediaItemResolver.selectMediaItem(allMediaItems, mediaItemSelector)

                    // Fires after selection but before authentication, so the selected item is
                    // reported even when authentication later fails.
                    creationAnalyticsTracker.onMediaItemSelected(mediaItem, signpostId)

                    // This inner chain already maps its errors. The outer mapping below passes an
                    // AuthenticationGatewayException through unchanged, so errors are not wrapped
                    // twice.
                    authenticateContent(MediaContentConverter.toContentDescriptor(mediaItem), resumable, signpostId)
                            .map { authResult -> mediaItem to authResult }
                }

        // Error mapping uses the id of the requested content, not the id of the selected media
        // item.
        return single.resumeOnError(requestInfo.content().id(), resumable)
    }

    /**
     * Method for authenticating the provided content. This method checks (on the client side)
     * whether or not the user has been entitled for the requested content. Return a [Single] that,
     * upon success, will provide an [AuthenticationResult].
     *
     * @param content a [ContentDescriptor] represents a piece of content
     * @param resumable whether or not the error is resumable
     * @param signpostId a string indicating an ID that represents what signpost event is
     *        currently taking place
     */
    fun authenticateContent(
        content: ContentDescriptor,
        resumable: Boolean,
        signpostId: String
    ): Single<AuthenticationResult> {
        val contentId = content.id()

        // Authorization is only requested when the entitlement map claims at least one of the
        // content's keys as true. An empty map leads to NOT_AUTHORIZED.
        return authenticationManager.checkEntitlements()
                .flatMap {
                    if (hasEntitledItem(it, content)) {
                        // Entitled to the content, continue with its authorization
                        MediaItemResolver.authorizeContent(
                            content,
                            authenticationManager,
                            creationAnalyticsTracker,
                            signpostId
                        )
                    } else {
                        // Not authorized for playback.
                        handleAuthorizationError<AuthenticationResult>(resumable, contentId)
                    }
                }
                .resumeOnError(contentId, resumable)
    }

    /**
     * Returns a [Single] that emits an [AuthenticationGatewayException] with the
     * [ErrorCode.NOT_AUTHORIZED] error code, when user is not authorized to playback a specific
     * content
     *
     * @param resumable whether or not the error is resumable
     * @param contentId id of the content we are checking
     * @param error the cause of the error, if known
     */
    protected open fun <T> handleAuthorizationError(
        resumable: Boolean,
        contentId: String,
        error: Throwable? = null
    ) : Single<T> {
        // This default passes no component, so the resulting instrumentationCode is "PA-GW-3".
        return Single.error(
            AuthenticationGatewayException(ErrorCode.NOT_AUTHORIZED, cause = error)
        )
    }

    /**
     * Normalises any failure into an AuthenticationGatewayException. Existing ones are kept, a
     * NOT_ENTITLED PlayerException becomes NOT_AUTHORIZED, and everything else becomes
     * UNEXPECTED_ERROR with the original as cause.
     */
    private fun <T> Single<T>.resumeOnError(contentId: String, resumable: Boolean): Single<T> {
        return onErrorResumeNext { error ->
            when {
                // If rx single error is already an AuthenticationGatewayException, just return it.
                error is AuthenticationGatewayException -> Single.error(error)
                // If rx single error is player exception and flagged as NOT_ENTITLED, just return a
                // coherent NOT_AUTHORIZED error message.
                error is PlayerException && error.errorCode == com.evtetec.dtci.media.player.error.ErrorCode.NOT_ENTITLED -> {
                    // Goes through the overridable handler, so a subclass customises both the
                    // explicit not-entitled path and this mapped one.
                    handleAuthorizationError(resumable, contentId, error)
                }
                // Throw a generic unexpected error in case unknown failure cause
                else -> Single.error(
                    AuthenticationGatewayException(ErrorCode.UNEXPECTED_ERROR, cause = error)
                )
            }
        }
    }

    /**
     * Checks whether or not there is at least one [EntitlementKey] present in the [content] that
     * the user claims to hold in the [entitlementsMap].
     *
     * @param entitlementsMap map of entitlement keys and entitlement claims by the user
     * @param content content we are checking entitlement on
     */
    private fun hasEntitledItem(
        entitlementsMap: Map<EntitlementKey, Boolean>,
        content: EntitlementSet
    ): Boolean {

        if (entitlementsMap.isNotEmpty()) {
            for (value in entitlementsMap) {
                // A key counts only if the content lists it and the user's claim for it is true. A
                // key mapped to false never entitles.
                if (content.entitlementKeys().contains(value.key) && value.value) {
                    return true
                }
            }
        }

        // Reached for an empty map or when no claimed key is both held and present in the content.
        return false
    }
}
