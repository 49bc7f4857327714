/*
 * Turns video-screen side effects into actions outside the view model: posting presentation-mode
 * and pause events to relays, opening the paywall or browser, sharing, and finishing the activity.
 * render is the single entry point, and each effect type it matches leads to one outgoing call.
 * The handler keeps no state of its own beyond the collaborators it is given.
 */
package video.handler

import app.events.EventRelay
import app.events.VideoPresentationModeEvent
import app.player4.PlayerCommand
import app.player4.PlayerCommandStore
import share.Share
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.media.video.viewmodel.VideoEffect
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.BrowserActivityNavigator
import com.evtetec.navigation.PaywallActivityNavigator

class VideoSideEffectHandler
    (
        private val videoEventRelay: EventRelay,
        private val mediaPlayerCommandRelay: PlayerCommandStore,
        private val paywallNavigator: PaywallActivityNavigator,
        private val activityHelper: ActivityHelper,
        private val shareHelper: ShareHelper,
        private val browserNavigator: BrowserActivityNavigator?
    ) : MviRenderer
{



    // Dispatches on the effect's type; an effect that matches no branch does nothing.
    override fun render(sideEffect: SideEffect)
    {

        when (sideEffect)
        {

            is VideoEffect.EnterPresentationMode -> videoEventRelay.post(VideoPresentationModeEvent.Enable(sideEffect.playerId))

            is VideoEffect.ExitPresentationMode -> videoEventRelay.post(VideoPresentationModeEvent.Disable(sideEffect.playerId))

            is VideoEffect.NavigateToPaywall ->
            {
                // An empty video id means the paywall was reached through the meter
                val isMeter = sideEffect.videoId.isEmpty()
                // Origin and meterRemaining both follow the empty-id check: videoId "" gives METER
                // with the effect's meterRemaining, while "v1" gives DEFAULT with 0.
                paywallNavigator.launch(
                    ActivityArguments.Paywall(
                        type = sideEffect.paywallType,
                        id = sideEffect.videoId,
                        requestCode = 30845,
                        origin = if (isMeter) ActivityArguments.Paywall.Origin.METER else ActivityArguments.Paywall.Origin.DEFAULT,
                        meterRemaining = if (isMeter) sideEffect.meterRemaining else 0,
                        false,
                        overrideLocation = "video"
                    )
                )
            }

            is VideoEffect.PausePlaybackOthers -> mediaPlayerCommandRelay.post(PlayerCommand.PauseOthers(sideEffect.playerId))

            is VideoEffect.Share -> shareVideo(sideEffect)

            // Matched by equality rather than a type check; it closes the current activity through
            // the helper.
            VideoEffect.Dismiss ->
            {
                activityHelper.finish()
            }

            is VideoEffect.LearnMore ->
            {
                // If no browser navigator was supplied, LearnMore does nothing.
                browserNavigator?.launch(ActivityArguments.Browser(url = sideEffect.url))

            }




        }

    }

    private fun shareVideo(effect: VideoEffect.Share)
    {
        // Null, empty or whitespace-only share URLs become "", so "  " is sent as "".
        val shareUrl = if (effect.shareUrl.isNullOrBlank()) "" else effect.shareUrl
        // The title fills both of the first two Share arguments.
        val share = Share(effect.title, effect.title, url = shareUrl)
        // Passes the video id and the fixed "video" label along with the share content.
        shareHelper.share(share, effect.videoId, "video")

    }


}
