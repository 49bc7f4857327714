/*
 * Turns layout side effects into app actions: sharing an entity, opening a deep link, launching
 * the splash screen, or opening an upsell paywall. render is the single entry point and picks the
 * action from the runtime type of the effect.
 */
package app.viewmodel.effects

import com.evtetec.cuento.entity.layout.viewmodel.LayoutEffect
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SplashActivityNavigator
import com.evtetec.navigation.PaywallActivityNavigator

/**
 * This class will get called for implementing different actions for side effect listeners.
 */
class SideEffectHandler(
    private val shareHelper: ShareHelper,
    private val deepLinkFactory: DeepLinkFactory,
    private val settingsNavigator: SplashActivityNavigator,
    private val paywallNavigator: PaywallActivityNavigator
) : MviRenderer {

    /**
     * Every reset effect opens the same upsell paywall, with a fixed request code and the default
     * origin.
     */
    private fun openPaywall() {
        paywallNavigator.launch(
            ActivityArguments.Paywall(
                type = ActivityArguments.Paywall.PaywallType.Upsell,
                requestCode = 21085,
                origin = ActivityArguments.Paywall.Origin.DEFAULT
            )
        )
    }

    override fun render(sideEffect: SideEffect) {
        // Effects of any other type match no branch and do nothing. For a navigate effect, a null
        // from the factory makes the safe call skip invoke, so an unrecognised uri is silently
        // ignored.
        when (sideEffect) {
            is LayoutEffect.ShareEntityEffect ->
                shareHelper.shareEntity(
                    share = sideEffect.share,
                    id = sideEffect.contentReference.id,
                    type = sideEffect.contentReference.type
                )
            is LayoutEffect.NavigateUriEffect -> deepLinkFactory.create(
                deepLink = sideEffect.uri
            )?.invoke()
            is LayoutEffect.BackEffect -> settingsNavigator.launch(ActivityArguments.Splash)
            is LayoutEffect.ResetEffect -> openPaywall()
        }
    }
}
