package articleaction

import com.evtetec.articleviewernative.viewmodel.ArticleViewerSideEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.Access
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import share.Share

/**
 * Carries out the article viewer's side effects: share, paywall, image viewer and deep links.
 */
class ArticleActionHandler(
    private val paywallNavigator: PaywallActivityNavigator,
    private val photoGalleryViewerNavigator: PhotoGalleryViewerNavigator,
    private val deepLinkFactory: DeepLinkFactory,
    private val activityHelper: ActivityHelper,
    private val shareHelper: ShareHelper
) : MviRenderer {

    /**
     * The paywall answers with request code 21053, which the viewer reads as its return from the
     * paywall. A remaining meter count opens it from the meter.
     */
    private fun showPaywall(paywall: ArticleViewerSideEffect.Paywall) {
        val type = when (paywall.access) {
            Access.METERED, Access.REQUIRES_LOGIN -> ActivityArguments.Paywall.PaywallType.Annual
            else -> ActivityArguments.Paywall.PaywallType.Monthly
        }
        paywallNavigator.launch(
            ActivityArguments.Paywall(
                type = type,
                id = paywall.articleId,
                requestCode = 21053,
                origin = if (paywall.meterRemaining != null)
                        ActivityArguments.Paywall.Origin.METER
                    else
                        ActivityArguments.Paywall.Origin.DEFAULT,
                meterRemaining = paywall.meterRemaining,
                subscriberExclusive = paywall.exclusive,
                overrideLocation = "article"
            )
        )
    }

    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            is ArticleViewerSideEffect.Share ->
                shareHelper.share(Share(title = sideEffect.title, url = sideEffect.shareContent), sideEffect.contentId, "article")
            is ArticleViewerSideEffect.Paywall -> showPaywall(sideEffect)
            is ArticleViewerSideEffect.OpenImage ->
                photoGalleryViewerNavigator.launch(ActivityArguments.PhotoGalleryViewer(sideEffect.imageId, sideEffect.type))
            is ArticleViewerSideEffect.OpenDeeplink -> deepLinkFactory.create(sideEffect.uri)?.invoke()
            is ArticleViewerSideEffect.Empty -> Unit
        }
    }
}
