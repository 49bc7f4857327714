package com.evtetec.fennodex.viewmodel

import android.net.Uri
import app.permission.IssuePermission
import com.evtetec.mvi.SideEffect
import share.Share

/**
 * Sealed class for side effects fired by [FennoDexViewModel].
 */
sealed class FennoDexEffect: SideEffect {
    /**
     * Side effect for dismissing
     */
    object Dismiss : FennoDexEffect()

    /**
     * Side effect for navigating to the Paywall
     *
     * @param issueId The id of the Issue triggered the navigation
     * @param permission The permission details for the Issue
     */
    data class Paywall(val issueId: String, val permission: IssuePermission) : FennoDexEffect()

    /**
     * Side effect for showing issue details, carrying the uri from FennoDexIntent.IssueDetails
     * unchanged.
     */
    data class IssueDetails(val uri: Uri) : FennoDexEffect()

    /**
     * Side effect for opening a URL in a WebView
     *
     * @param url Web URL
     */
    data class OpenWebView(val url: String) : FennoDexEffect()

    /**
     * Side effect for sharing the issue
     *
     * @param shareInfo The share information
     * @param issueId The Id of the Issue triggered the share
     */
    data class ShareIssue(val shareInfo: Share, val issueId: String) : FennoDexEffect()
}
