package com.evtetec.fennodex.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper
import share.Share

/**
 * Side effect factory that maps [FennoDexIntent] to [FennoDexEffect].
 */
class FennoDexSideEffectFactory : SideEffectMapper<FennoDexIntent, FennoDexViewState> {
    //region SideEffectMapper Implementation
    override fun createSideEffect(
        result: FennoDexIntent,
        currentViewState: FennoDexViewState,
        nextViewState: FennoDexViewState
    ): SideEffect? {
        with(result) {
            // Only the intents listed here map to a side effect and every other intent returns
            // null. BookmarkClicked maps to Dismiss.
            return when (this) {
                is FennoDexIntent.Paywall -> FennoDexEffect.Paywall(issueId, this.permission)
                is FennoDexIntent.BookmarkClicked -> FennoDexEffect.Dismiss
                is FennoDexIntent.OverflowDismissed -> {
                    // The share is built from the current view state, not the next one. With no
                    // issue loaded, title and description stay null and the url and issue id
                    // become empty strings.
                    val issue = currentViewState.issue
                    FennoDexEffect.ShareIssue(
                        shareInfo = Share(
                            title = (issue?.title),
                            description = (issue?.description),
                            url = (issue?.metadata?.canonicalUrl ?: "")
                        ),
                        issueId = (issue?.id ?: "")
                    )
                }
                is FennoDexIntent.ReportIssue -> FennoDexEffect.OpenWebView(url)
                is FennoDexIntent.IssueDetails -> FennoDexEffect.IssueDetails(uri)
                else -> null
            }
        }
    }
    //endregion
}
