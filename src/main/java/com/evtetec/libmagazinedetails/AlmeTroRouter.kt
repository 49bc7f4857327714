/*
 * Carries out the screen's side effects: sharing, opening a card's content and finishing the
 * activity. Opening content first waits for the entitlement state. Without entitlement, a selected
 * card leads to the paywall. Otherwise navigateTo picks a navigator by the content's runtime type.
 * The paywall request code ties this class to the result handling in AlmeTroMviModule.
 */
package com.evtetec.libmagazinedetails

import android.annotation.SuppressLint
import android.net.Uri
import app.card3.Selectable
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.DeepLinkNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import app.content5.ArticleContent
import app.content5.ExternalWebContent
import app.content5.Identifiable
import domain.entitlement.EntitlementSet
import share.Share
import app.magazine.state.MagazineCardAction

class AlmeTroRouter(
    private val activityHelper: ActivityHelper,
    private val articleViewerNavigator: ArticleViewerNavigator,
    private val fennoDexNavigator: FennoDexNavigator,
    private val deepLinkFactory: DeepLinkNavigator,
    private val shareHelper: ShareHelper,
    private val entitlementRepository: EntitlementSet<*>,
    private val paywallNavigator: PaywallActivityNavigator
) : MviRenderer {

    /**
     * ArticleContent opens the article viewer with its id, and ExternalWebContent opens its URL as
     * a deep link. Anything else, null included, goes to FennoDex, and a null item becomes an
     * empty id.
     */
    private fun navigateTo(item: Identifiable?) {
        when (item) {
            is ArticleContent -> articleViewerNavigator.launch(ActivityArguments.ArticleViewer(item.id))
            is ExternalWebContent -> navigateToUrl(item)
            else -> fennoDexNavigator.launch(ActivityArguments.FennoDex(item?.id.orEmpty()))
        }
    }

    private fun navigateToUrl(content: ExternalWebContent) {
        deepLinkFactory.launch(ActivityArguments.DeepLink(Uri.parse(content.url)))
    }

    /**
     * The Disposable from subscribe is dropped, which is why CheckResult is suppressed. The lambda
     * runs again for every value loadedState emits.
     */
    @SuppressLint("CheckResult")
    override fun render(sideEffect: SideEffect) {
        // This is a statement, not an expression, so side effects of any other type are ignored.
        when (sideEffect) {
            is MagazineCardAction.Share -> shareHelper.share(
                Share(sideEffect.title, sideEffect.shareContent), sideEffect.contentId, "magazine"
            )
            is MagazineCardAction.OpenArticleViewer -> {
                entitlementRepository.loadedState().subscribe { isEntitled ->
                    // Without entitlement, selected cards lead to the paywall instead of the content
                    if (!isEntitled && (sideEffect.cardData as? Selectable)?.isSelected == true) {
                        // Request code 19150 must match the filter in
                        // AlmeTroMviModule.provideActivityResultObservable, which turns a
                        // successful result from this paywall into Pause.
                        paywallNavigator.launch(
                            ActivityArguments.Paywall(
                                type = ActivityArguments.Paywall
                                    .PaywallType.Bundle2,
                                requestCode = 19150, subscriberExclusive = true
                            )
                        )
                    } else {
                        // Reached when the user is entitled, or when the card is not selected or
                        // is not Selectable at all.
                        navigateTo(sideEffect.cardData.identifiable)
                    }
                }
            }
            is MagazineCardAction.Nothing -> activityHelper.finish()
        }
    }
}
