/*
 * Read helpers that pull paywall data out of the shown article; each one returns null when the
 * content state is not ShowArticle.
 */
package com.evtetec.articleviewernative.viewmodel

import article.model.ContentMetering2
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.Access

/**
 * Uses only the first PaywallSection, and only when its message data is ContentMetering2.Metered.
 */
fun ArticleViewerNativeViewState.getMeterRemaining(): Int? {
    return (contentState as? ArticleViewState.ShowArticle)?.nativeArticleModel?.sections
        ?.filterIsInstance<ArticleSection.PaywallSection>()?.firstOrNull()?.messageData?.let {
            (it as? ContentMetering2.Metered)?.remaining
        }
}

fun ArticleViewerNativeViewState.getExclusive(): Boolean? {
    return (contentState as? ArticleViewState.ShowArticle)?.nativeArticleModel?.metadata?.premium
}

fun ArticleViewerNativeViewState.getAccess(): Access? {
    return (contentState as? ArticleViewState.ShowArticle)?.nativeArticleModel?.metadata?.access
}
