package com.evtetec.articleviewernative.viewmodel

import android.os.Parcelable
import com.evtetec.mvi.ViewState

/**
 * Represents what to show to the user.
 */
data class ArticleViewerNativeViewState(
        val articleId: String,
        val contentState: ArticleViewState,
        val videoState: VideoState,
        val garrazoState: GarrazoState,
        val toolbarState: ToolbarState = ToolbarState(articleId = articleId),
        val scrollState: Parcelable? = null,
        val displayPaywallModal: Boolean = false
) : ViewState
