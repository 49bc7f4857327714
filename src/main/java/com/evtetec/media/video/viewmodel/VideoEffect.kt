/*
 * Defines the side effects VideoActionProcessor can return: paywall navigation with an optional
 * meter count, entering or leaving presentation mode, pausing other players for a given player id,
 * dismissal, sharing, and opening a learn-more URL.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments

sealed class VideoEffect : SideEffect {
    data class NavigateToPaywall(
        val paywallType: ActivityArguments.Paywall.PaywallType,
        val meterRemaining: Int?,
        val videoId: String
    ) : VideoEffect()

    data class EnterPresentationMode(val playerId: String) : VideoEffect()
    data class ExitPresentationMode(val playerId: String) : VideoEffect()
    data class PausePlaybackOthers(val playerId: String) : VideoEffect()
    object Dismiss : VideoEffect()
    data class Share(
        val videoId: String = "",
        val title: String = "",
        val shareUrl: String? = ""
    ) : VideoEffect()
    data class LearnMore(val url: String) : VideoEffect()
}
