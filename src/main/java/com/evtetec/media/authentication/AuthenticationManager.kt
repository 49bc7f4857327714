/*
 * Authorizes content by trying the registered content loaders whose providers appear in the
 * content's authentication types and are enabled. Two maps keyed by provider hold the loaders and
 * the feature toggles that gate them. On a load error, the message is recorded under the loader's
 * provider and the call recurses with a shorter type list. When no candidate remains, it emits a
 * NOT_ENTITLED MediaException listing the collected reasons. The tracker is told of each attempt,
 * of a successful payload and of the final error.
 */
package com.evtetec.media.authentication

import app.content4.ContentLoader
import app.feed.source.AuthProvider
import app.feed.source.FeatureToggle
import app.feed.source.LocalPanelProvider
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import io.reactivex.Single
import payload.AuthTypeProvider
import payload.AuthorizationPayload
import player.control.PlayerControlsCallback
import playback.AlwaysEnabled
import playback.SingleContentSource

class AuthenticationManager {

    /**
     * A provider with no entry here counts as enabled, because the lookup falls back to true.
     */
    private val entitlementCheckers = mutableMapOf<AuthProvider, FeatureToggle>()

    /**
     * mutableMapOf keeps insertion order, so the provider registered earliest is the one tried
     * first.
     */
    private val authorizers = mutableMapOf<AuthProvider, ContentLoader>()

    init {
        authorizers[LocalPanelProvider] = SingleContentSource()
        entitlementCheckers[LocalPanelProvider] = AlwaysEnabled()
    }


    // Tries the first supported authorizer; on failure records the reason and retries with the remaining types.
    private fun checkAuthorization(content: AuthTypeProvider, authenticationTypes: List<AuthProvider>, authorizationFailureReasons:
    MutableMap<AuthProvider, String> = mutableMapOf(), authorizationTracker: PlayerControlsCallback?):
            Single<AuthorizationPayload> {
        // This runs on every attempt, including each recursive retry, so one authorize call can
        // send several summaries.
        authorizationTracker?.sendMediaItemSummary()
        // This local shadows the property, and filtering keeps insertion order, so the first()
        // calls below refer to this filtered map.
        val authorizers = authorizers
            .filter { (authType, _) -> authType in authenticationTypes }
            .filter{ (authType, _) -> entitlementCheckers[authType]?.isEnabled()?: true }

        return when {
            // The collected reasons map is interpolated into the message, so each failed
            // provider's error text is carried into the final error.
            authorizers.isEmpty() -> {
                Single.error(
                    MediaException(
                        Reason.NOT_ENTITLED, "PA", "",
                            "000", message = "No supported authorizers, unable to authorize content.\n$authorizationFailureReasons"
                    )
                        .also { authorizationTracker?.onError(it) }
                )
            }

            else -> authorizers.values.first().load(content)
                .map {
                    // The payload is passed through unchanged; this map only notifies the tracker.
                    authorizationTracker?.onAuthorizationPayload(it)
                    it
                }
                .onErrorResumeNext {
                    // An error with a null message is not recorded, so that provider does not
                    // appear in the final reasons.
                    it.message?.let {message ->
                        authorizationFailureReasons[authorizers.keys.first()] = message
                    }

                    // The retry drops the first entry of authenticationTypes and shares the same
                    // reasons map, so the failures accumulate across the recursion.
                    checkAuthorization(
                        content,
                        authenticationTypes.drop(1),
                        authorizationFailureReasons,
                        authorizationTracker
                    )
                }
        }
     }

    /**
     * The reasons map is left to its default, so each top-level call starts with a fresh, empty
     * map.
     */
    fun authorize(content: AuthTypeProvider, authorizationTracker: PlayerControlsCallback?):
            Single<AuthorizationPayload> {
        return checkAuthorization(content, content.authenticationTypes,
            authorizationTracker = authorizationTracker
        )
    }
}
