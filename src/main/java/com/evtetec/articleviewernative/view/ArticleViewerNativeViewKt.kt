/*
 * Holds top-level helpers for ArticleViewerNativeView: a saved-state key built from its class
 * name, and a test of whether a content item shows a given video.
 */
@file:JvmName("ArticleViewerNativeViewKt")

package com.evtetec.articleviewernative.view

import app.article.ArticleSectionItem
import app.content5.ContentItem
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.withReferenceOrInstance

/**
 * Evaluates to "ArticleViewerNativeView.savedState".
 */
val savedStateKey: String = ArticleViewerNativeView::class.simpleName + ".savedState"

internal fun ContentItem.isVideoMatch(videoId: String): Boolean {
    return isSpecificVideo(videoId)
}

private fun ContentItem.isSpecificVideo(videoId: String): Boolean {
    return when (val adapterItem = this) {
        is ArticleSectionItem<*> -> {
            // Only VideoSection and LeadVideoSection count. Other sections give null, which never
            // equals the non-null videoId.
            when (val articleSection = adapterItem.section) {
                is ArticleSection.VideoSection -> articleSection.video
                is ArticleSection.LeadVideoSection -> articleSection.video
                else -> null
            }?.withReferenceOrInstance({ it.id }, { it.id }) == videoId
        }
        else -> false
    }
}
