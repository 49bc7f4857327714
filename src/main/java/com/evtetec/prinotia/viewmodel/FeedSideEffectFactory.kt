/*
 * Maps each FeedAction result to at most one FeedSideEffect, passing loaded components and share
 * data through and transforming navigation actions against the next view state.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.mvi.SideEffectMapper
import app.feed3.ComponentActionTransformer

class FeedSideEffectFactory constructor(
    private val componentActionMapper: ComponentActionTransformer
) : SideEffectMapper<FeedAction, PrinoTiaViewState> {
    /**
     * Holds the most recent Navigate effect so ReturnFromPaywall can emit it again, and stays null
     * until one exists.
     */
    private var lastNavigate: FeedSideEffect? = null
    override fun createSideEffect(
        result: FeedAction,
        currentViewState: PrinoTiaViewState,
        nextViewState: PrinoTiaViewState
    ): FeedSideEffect? {
        // Any result type not listed yields null, meaning no side effect.
        return when (result) {
            is FeedAction.Navigate -> {
                // The transform uses nextViewState, the state after this result, and the effect is
                // stored before it is returned.
                FeedSideEffect.Navigate(
                    componentActionMapper.transformAction(
                        result.cardAction,
                        nextViewState
                    )
                ).also { lastNavigate = it }
            }

            is FeedAction.ShareIssue -> FeedSideEffect.ShareIssue(
                result.share,
                result.contentReference
            )

            is FeedAction.FeedLoaded -> FeedSideEffect.FeedLoaded(result.components)

            /**
             * Replays the last navigate side effect.
             */
            is FeedAction.ReturnFromPaywall -> lastNavigate

            else -> null
        }
    }
}
