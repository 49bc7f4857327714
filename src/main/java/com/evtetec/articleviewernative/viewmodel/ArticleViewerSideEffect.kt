/*
 * Defines the closed set of one-shot effects the article viewer emits, so a when over
 * ArticleViewerSideEffect needs no else branch.
 */
package com.evtetec.articleviewernative.viewmodel

import android.net.Uri
import com.evtetec.model.core.Access
import com.evtetec.mvi.SideEffect

sealed class ArticleViewerSideEffect : SideEffect {
    data class Share(
        val shareContent: String,
        val contentId: String,
        val title: String?,
        val requestCode: Int?
    ) : ArticleViewerSideEffect()

    data class Paywall(
        val articleId: String?,
        val access: Access?,
        val meterRemaining: Int? = null,
        val exclusive: Boolean? = null,
        val loggedIn: Boolean = false
    ) : ArticleViewerSideEffect()

    data class OpenImage(
        val imageId: String,
        val type: String
    ) : ArticleViewerSideEffect()

    data class OpenDeeplink(
        val uri: Uri
    ) : ArticleViewerSideEffect()

    /**
     * Empty carries no data but is still a non-null effect, unlike the null returned for actions
     * that need no effect.
     */
    object Empty : ArticleViewerSideEffect()
}
