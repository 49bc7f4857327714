/*
 * Maps each ArticleViewerAction result to at most one SideEffect for the view to act on, or to
 * null when the action needs none. Paywall effects read access, meter count and exclusivity from
 * currentViewState rather than nextViewState. StartVideo only records editorial context in the
 * shared holder and emits nothing.
 */
package com.evtetec.articleviewernative.viewmodel

import article.viewer.ArticleViewerContext
import article.viewer.ArticleViewerContextHolder
import com.evtetec.model.core.Access
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class ArticleViewerNativeSideEffectFactory(
    private val builderContext: ArticleViewerContextHolder
) : SideEffectMapper<ArticleViewerAction, ArticleViewerNativeViewState> {

    override fun createSideEffect(
        result: ArticleViewerAction,
        currentViewState: ArticleViewerNativeViewState,
        nextViewState: ArticleViewerNativeViewState
    ): SideEffect? {
        // Pause returns the payload-free Empty effect, whereas actions with no branch here return
        // null.
        return when (result) {
            is ArticleViewerAction.Share -> {
                ArticleViewerSideEffect.Share(
                    result.shareContent,
                    result.contentId,
                    result.title,
                    result.requestCode
                )
            }

            is ArticleViewerAction.Paywall -> {
                // meterRemaining comes from the first metered paywall section; it is null when the
                // article has no such section or no article is shown.
                ArticleViewerSideEffect.Paywall(
                    result.articleId,
                    currentViewState.getAccess(),
                    currentViewState.getMeterRemaining(),
                    currentViewState.getExclusive(),
                    result.loggedIn
                )
            }

            is ArticleViewerAction.OpenImage -> {
                ArticleViewerSideEffect.OpenImage(result.imageId, result.type)
            }

            is ArticleViewerAction.OpenDeeplink -> {
                ArticleViewerSideEffect.OpenDeeplink(result.uri)
            }

            is ArticleViewerAction.StartVideo ->  {
                result.updateContextIfNotBlank()
            }

            is ArticleViewerAction.OpenPremiumPaywall -> {
                // The premium paywall uses fixed access and exclusive values, and takes the
                // defaults for the rest: meterRemaining null and loggedIn false.
                ArticleViewerSideEffect.Paywall(
                    result.articleId,
                    Access.REQUIRES_ENTITLEMENTS,
                    exclusive = true
                )
            }

            is ArticleViewerAction.Pause -> {
                ArticleViewerSideEffect.Empty
            }

            else -> null
        }
    }

    // Only updates the builder context; produces no side effect.
    private fun ArticleViewerAction.StartVideo.updateContextIfNotBlank(): SideEffect? {
        // A blank editorial id leaves the previous context in place instead of replacing it.
        editorialId.takeIf { it.isNotBlank() }?.let {
            builderContext.context = ArticleViewerContext(
                it,
                editorialTitle,
                contentPlacement,
                startSource
            )
        }
        return null
    }
}
