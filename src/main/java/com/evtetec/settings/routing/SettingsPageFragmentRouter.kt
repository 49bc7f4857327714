/*
 * Turns settings-page side effects into navigation, page loads, snackbars and restore-purchase
 * dialogs. handleSideEffect is the entry point. A Navigate effect goes to openCard, which switches
 * on the action's target and either calls one navigator or starts a purchase restore. OpenWebPage
 * is sent back into the MVI cycle as an intent. The three restore outcome handlers show their
 * alert only while restoreRequested is set, and each one clears the flag. So after openCard starts
 * a restore, only the first outcome that arrives shows a dialog.
 */
package com.evtetec.settings.routing

import android.app.Activity
import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.view.helper.activity.DialogHelper
import com.evtetec.mvi.view.helper.app.SnackBarHelper
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.IdentityNavigator
import com.evtetec.navigation.ManageSubscriptionNavigator
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.navigation.SoftwareLicenseNavigator
import com.evtetec.purchase.PurchaseEvent
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.settings.R
import com.evtetec.settings.viewmodel.sideeffect.SettingsSideEffect
import settings.page.card.model.DefaultPaywall
import settings.page.card.model.ExternalWebPage
import settings.page.card.model.LoginRequest
import settings.page.card.model.ManageSubscriptionTarget
import settings.page.card.model.OnboardingPaywall
import settings.page.card.model.ProfileUpdate
import settings.page.card.model.RestorePurchases
import settings.page.card.model.SettingsAction
import settings.page.card.model.SettingsPaywall
import settings.page.card.model.SoftwareLicenseTarget

class SettingsPageFragmentRouter(
    private val externalWebViewNavigator: ExternalWebViewNavigator,
    private val mviCycleFacade: AndroidMviCycleFacade<MviIntent, MviViewState>,
    private val loadPageIntentFactory: (url: String) -> MviIntent,
    private val paywallNavigator: PaywallNavigator,
    private val identityNavigator: IdentityNavigator,
    private val purchaseProvider: PurchaseProvider<*>,
    private val manageSubscriptionNavigator: ManageSubscriptionNavigator,
    private val softwareLicenseNavigator: SoftwareLicenseNavigator,
    private val dialogHelper: DialogHelper,
    private val stringHelper: StringHelper,
    private val courier: Courier,
    private val activity: Activity,
    private val snackBarHelper: SnackBarHelper
) : SideEffectHandler {

    // Set while a restore started from this page awaits its result, so only that one shows a dialog.
    private var restoreRequested = false

    private fun openExternalWebPage(url: String) {
        // This does not navigate directly. It builds an intent with loadPageIntentFactory and
        // sends it into the MVI cycle, so the page load is done by whatever handles that intent.
        mviCycleFacade.send(loadPageIntentFactory(url))
    }

    private fun openExternalWebView(target: ExternalWebPage) {
        // With useBearer set, the arguments ask for an Authorization header whose value is the
        // literal template "Bearer %s" and for recorded events to be forwarded. Otherwise only the
        // URL is given and the other fields keep their defaults. authorizedUser is false in both
        // branches.
        externalWebViewNavigator.navigate(
            if (target.useBearer) {
                ActivityArguments.ExternalWeb(
                    url = target.url,
                    authorizedUser = false,
                    forwardRecordedEvents = true,
                    callbackUrlHeaderName = "Authorization",
                    callbackUrlHeaderValue = "Bearer %s")
            } else {
                ActivityArguments.ExternalWeb(url = target.url, authorizedUser = false)
            })
    }

    private fun openCardError() {
        // android.R.id.content is the activity's root content view, which serves as the anchor the
        // snackbar attaches to.
        val view = activity.findViewById<View>(android.R.id.content)
        snackBarHelper.showMessage(view, R.string.account_section_error)
    }

    private fun showSubscriptionFound() {
        // An outcome that arrives when no restore from this page is pending is ignored. The
        // courier event sent here carries an extra true argument that the event sent when the
        // restore starts does not have.
        if (restoreRequested) {
            courier.send(PurchaseEvent("restore", true))
            dialogHelper.showAlert(
                message = stringHelper.getString(R.string.subscription_found_message),
                title = stringHelper.getString(R.string.subscription_found),
                theme = R.style.ThemeDtci_AlertDialogTheme
            )
            // The flag is cleared after the alert, so a repeated or later outcome effect does not
            // open a second dialog until openCard sets the flag again.
            restoreRequested = false
        }
    }

    private fun showRestoreError() {
        if (restoreRequested) {
            dialogHelper.showAlert(
                message = stringHelper.getString(R.string.restore_error_message),
                title = stringHelper.getString(R.string.restore_error),
                theme = R.style.ThemeDtci_AlertDialogTheme)
            restoreRequested = false
        }
    }

    private fun showNoSubscriptionFound() {
        if (restoreRequested) {
            dialogHelper.showAlert(
                message = stringHelper.getString(R.string.no_subscription_found_message),
                title = stringHelper.getString(R.string.no_subscription_found),
                theme = R.style.ThemeDtci_AlertDialogTheme)
            restoreRequested = false
        }
    }

    private fun openCard(action: SettingsAction) {
        // Every branch except RestorePurchases hands off to a navigator and leaves
        // restoreRequested unchanged.
        when (val target = action.target()) {
            is ExternalWebPage -> {
                openExternalWebView(target)
            }
            is ProfileUpdate -> {
                identityNavigator.navigate(
                    ActivityArguments.Identity(
                        screen = ActivityArguments.Identity.Screen.PROFILE_UPDATE,
                        onCancelAction = ::openCardError))
            }
            is DefaultPaywall -> {
                // No paywallType is given here, so Paywall's default type applies. The
                // SettingsPaywall and OnboardingPaywall branches below set the type explicitly.
                paywallNavigator.navigate(
                    ActivityArguments.Paywall(
                        paywallOrigin = ActivityArguments.Paywall.Origin.SETTINGS))
            }
            is ManageSubscriptionTarget -> {
                manageSubscriptionNavigator.navigate(
                    ActivityArguments.ManageSubscription(target.subscriptionId))
            }
            is RestorePurchases -> {
                // The flag is set before restore() is called, so an outcome effect that is
                // delivered while restore() is still running finds the flag set and shows its
                // dialog.
                restoreRequested = true
                purchaseProvider.restore()
                courier.send(PurchaseEvent("restore"))
            }
            is LoginRequest -> {
                identityNavigator.navigate(
                    ActivityArguments.Identity(ActivityArguments.Identity.Screen.LOGIN))
            }
            is SettingsPaywall -> {
                paywallNavigator.navigate(
                    ActivityArguments.Paywall(
                        paywallType = ActivityArguments.Paywall.Type.SETTINGS,
                        paywallOrigin = ActivityArguments.Paywall.Origin.SETTINGS))
            }
            is OnboardingPaywall -> {
                paywallNavigator.navigate(
                    ActivityArguments.Paywall(
                        paywallType = ActivityArguments.Paywall.Type.ONBOARDING,
                        paywallOrigin = ActivityArguments.Paywall.Origin.SETTINGS))
            }
            is SoftwareLicenseTarget -> {
                softwareLicenseNavigator.navigate(
                    ActivityArguments.SoftwareLicense(target.licenseId))
            }
        }
    }

    override fun handleSideEffect(sideEffect: SideEffect) {
        // A SideEffect that matches none of these branches falls through the when with no action.
        when (sideEffect) {
            is SettingsSideEffect.Navigate -> {
                openCard(sideEffect.action)
            }
            is SettingsSideEffect.OpenWebPage -> openExternalWebPage(sideEffect.url)
            is SettingsSideEffect.SubscriptionFound -> {
                showSubscriptionFound()
            }
            is SettingsSideEffect.RestoreError,
            is SettingsSideEffect.RestoreFailed -> {
                showRestoreError()
            }
            is SettingsSideEffect.NoSubscriptionFound -> {
                showNoSubscriptionFound()
            }
        }
    }
}
