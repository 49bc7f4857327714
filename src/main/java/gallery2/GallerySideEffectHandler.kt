/*
 * Turns gallery view effects into Android actions: sharing content, finishing the activity,
 * opening a paywall or running a deep link. render is the single entry point and dispatches on the
 * effect's type. Only the paywall case has logic of its own: showPaywall picks a plan type from
 * the access kind and builds the launch arguments from the effect's fields.
 */
package gallery2

import com.evtetec.gallery.viewmodel.ViewEffect.NoneEffect
import com.evtetec.gallery.viewmodel.ViewEffect.OpenDeeplink as OpenDeeplinkEffect
import com.evtetec.gallery.viewmodel.ViewEffect.Paywall as PaywallEffect
import com.evtetec.gallery.viewmodel.ViewEffect.ShareContent as ShareContentEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.Access
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator

class GallerySideEffectHandler (
    private val activityHelper: ActivityHelper,
    private val paywallNavigator: PaywallActivityNavigator,
    private val shareHelper: ShareHelper,
    private val deepLinkFactory: DeepLinkFactory
) : MviRenderer{

    /**
     * The plan type depends on the access kind. Ungated or entitlement-gated content gets Monthly.
     * Metered content gets Annual only when contentMetering is null. Login-gated content gets
     * Monthly only when fromUpsell is exactly true, so a null fromUpsell gives Annual.
     */
    private fun showPaywall(it: PaywallEffect) {
        val type = when (it.accessType) {
            Access.UNGATED, Access.REQUIRES_ENTITLEMENTS -> ActivityArguments.Paywall.PaywallType.Monthly
            Access.METERED -> if (it.contentMetering == null) ActivityArguments.Paywall.PaywallType.Annual
                else ActivityArguments.Paywall.PaywallType.Monthly
            Access.REQUIRES_LOGIN -> if (it.fromUpsell == true) ActivityArguments.Paywall.PaywallType.Monthly
                else ActivityArguments.Paywall.PaywallType.Annual
        }

        // Without an id the paywall is opened from the meter.
        val isMetered = it.galleryId.isNullOrEmpty()

        // A null or empty galleryId (for example "") marks a metered launch, which sets origin to
        // METER and passes the remaining meter count; that count is null when contentMetering is
        // absent. Any other id sets origin to DEFAULT and passes 0.
        paywallNavigator.launch(
            ActivityArguments.Paywall(
                type = type,
                id = it.galleryId,
                12833,
                origin = if (isMetered)
                        ActivityArguments.Paywall.Origin.METER
                    else
                        ActivityArguments.Paywall.Origin.DEFAULT,
                meterRemaining = if (isMetered) it.contentMetering?.remaining else 0,
                false,
                overrideLocation = "gallery")
        )
    }

    override fun render(sideEffect: SideEffect) {
        // The when is used as a statement, so an effect of any other type is ignored without
        // error.
        when(sideEffect) {
            is ShareContentEffect -> {
                shareHelper.share(sideEffect.shareInfo, sideEffect.galleryId, "gallery")
            }
            is NoneEffect -> {
                // A NoneEffect closes the host activity instead of doing nothing.
                activityHelper.finish()
            }
            is PaywallEffect -> {
                showPaywall(sideEffect)
            }
            is OpenDeeplinkEffect -> {
                // create can return null, and the safe call then skips the uri quietly.
                val deeplinkCommand = deepLinkFactory.create(sideEffect.uri)
                deeplinkCommand?.invoke()
            }
        }
    }
}
