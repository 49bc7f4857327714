/*
 * Routes MVI side effects from the feed to their handlers: loaded components go to the callback,
 * share requests go to ShareHelper, and navigation goes first to the internal navigator with an
 * external fallback.
 */
package navigation

import com.evtetec.prinotia.viewmodel.FeedSideEffect
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import feed.navigation.DestinationNavigator

class ComponentSideEffectHandler(private val internalNavigator: DestinationNavigator,
                                 private val externalNavigator: ExternalNavigator,
                                 private val shareHelper: ShareHelper,
                                 private val onContentLoaded: (List<ComponentData<out ComponentDetail>>) -> Unit) : MviRenderer {

    private fun navigateExternal(navigate: FeedSideEffect.Navigate) {
        // The external navigator runs only when the internal one returns false, meaning it did not
        // handle the action.
        if (!internalNavigator.navigate(navigate)) {
            externalNavigator.handle(navigate.cardAction)
        }

    }

    private fun shareContent(shareIssue: FeedSideEffect.ShareIssue) {
        shareHelper.shareEntity(
            shareIssue.share,
            shareIssue.contentReference.id,
            shareIssue.contentReference.type
        )
    }

    override fun render(effect: SideEffect) {
        // Effects of any other type fall through the when and are ignored.
        when (effect) {
            is FeedSideEffect.FeedLoaded -> onContentLoaded.invoke(effect.components)
            is FeedSideEffect.ShareIssue -> shareContent(effect)
            is FeedSideEffect.Navigate -> navigateExternal(effect)
        }
    }
}
