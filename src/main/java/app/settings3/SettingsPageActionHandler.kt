/*
 * Reacts to settings page side effects. A tapped card is routed by the type of its data to a web
 * view, an identity screen, a paywall, the subscription manager, the license screen, a deep link
 * or a share sheet. A page load is dispatched into the MVI binder, and purchase results are shown
 * as restore dialogs. Restore works in two steps joined by the pendingRestore flag:
 * restorePurchases sets it, and the first success, error or not-found result clears it after
 * showing its dialog. Every purchase-related action does nothing while purchases are disabled in
 * the settings configuration.
 */
package app.settings3

import android.net.Uri
import app.android.StringResources
import app.content5.AccountLink
import app.content5.CardData
import app.content5.ContentItem
import app.content5.ExternalWebContent
import app.content5.Login
import app.content5.ManageAccount
import app.content5.ManageSubscription
import app.content5.Navigation
import app.content5.Paywall
import app.content5.PromoPaywall
import app.content5.Restore
import app.content5.Share as ShareLink
import app.content5.SoftwareLicenseAction as SoftwareLicense
import app.settings.SettingsConfiguration
import com.evtetec.commerce.container.telemetry.OneIdTelxEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.DialogButton
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.MviViewBinder
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.ViewState
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.IdentityActivityNavigator
import com.evtetec.navigation.ManageSubscriptionNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.SoftwareLicenseActivityNavigator as SoftwareLicenseNavigator
import com.evtetec.purchase.CallToActionEvent
import com.evtetec.purchase.PurchaseManager
import com.evtetec.settings.viewmodel.pagefragment.PageSideEffect
import resources.SettingsDialogText
import resources.SettingsLoadState
import share.Share

class SettingsPageActionHandler(
        private val externalWebViewNavigator: ExternalWebViewNavigator,
        private val mviCycleFacade: MviViewBinder<MviIntent, ViewState>,
        private val loadPageIntentFactory: (String) -> MviIntent,
        private val paywallNavigator: PaywallActivityNavigator,
        private val identityNavigator: IdentityActivityNavigator,
        private val purchaseProvider: PurchaseManager<*>,
        private val manageSubscriptionNavigator: ManageSubscriptionNavigator,
        private val softwareLicenseNavigator: SoftwareLicenseNavigator,
        private val deepLinkFactory: DeepLinkFactory,
        private val dialogHelper: DialogHelper,
        private val stringHelper: StringResources,
        private val courier: SendingCourier,
        private val settingsConfiguration: SettingsConfiguration,
        private val shareHelper: ShareHelper,
        private val openCardError : () -> Unit
) : MviRenderer {

    /**
     * Guards the restore dialogs so that a purchase result shows one only when a restore was
     * started here, and only once per restore.
     */
    private var pendingRestore: Boolean = false

    /**
     * ActivationError and StopEffect both show the error dialog, CloseEffect shows the not-found
     * dialog and ReloadEffect opens the gift paywall; any other effect is ignored.
     */
    override fun render(sideEffect: SideEffect) = when (sideEffect) {
        is PageSideEffect.HandleAction -> handleAction(sideEffect.cardData)
        is PageSideEffect.LoadPage -> loadPage(sideEffect.pageId)
        is PageSideEffect.Purchase -> showRestoreSuccessDialog()
        is PageSideEffect.ActivationError -> showRestoreErrorDialog()
        is PageSideEffect.CloseEffect -> showRestoreNotFoundDialog()
        is PageSideEffect.StopEffect -> showRestoreErrorDialog()
        is PageSideEffect.ReloadEffect -> openPaywallFromSettings()
        else -> {
        }
    }

    /**
     * Unlike the other paywall launches here, this one passes a request code and uses the Gift
     * type.
     */
    private fun openPaywallFromSettings() {
        if (settingsConfiguration.isPurchaseEnabled)
            paywallNavigator.launch(
                ActivityArguments.Paywall(
                    type = ActivityArguments.Paywall.PaywallType.Gift,
                    requestCode = 1320,
                    origin = ActivityArguments.Paywall.Origin.SETTINGS
                )
            )
    }

    /**
     * The page id becomes an intent through the injected factory, and the binder runs that intent
     * through the MVI cycle.
     */
    private fun loadPage(pageId: String) =
            mviCycleFacade.dispatch(loadPageIntentFactory.invoke(pageId))

    private fun openPaywallUpgrade() {
        if (settingsConfiguration.isPurchaseEnabled)
            paywallNavigator.launch(
                ActivityArguments.Paywall(
                type = ActivityArguments.Paywall.PaywallType.Renewal,
                origin = ActivityArguments.Paywall.Origin.SETTINGS
                )
            )
    }

    /**
     * Chooses the action by the runtime type of the card's identifiable, and a type not listed
     * here does nothing. For a Navigation card, a deep link that the factory cannot resolve
     * returns null and is skipped.
     */
    private fun handleAction(item: ContentItem) {
        val data = item.identifiable
        when (data) {
            is ExternalWebContent -> openAuthenticatedUrl(data)
            is ManageAccount -> openProfileUpdate()
            is Paywall -> openPaywallDefault()
            is ManageSubscription -> openManageSubscription(data)
            is Restore -> restorePurchases()
            is Login -> openLoginIdentity()
            is AccountLink -> openPaywallUpgrade()
            is PromoPaywall -> openPaywallAlternate()
            is SoftwareLicense -> softwareLicenseNavigator.launch(
                ActivityArguments.SoftwareLicense(
                    activityTitle = data.activityTitle,
                    fileName = data.fileName
                )
            )
            is Navigation -> deepLinkFactory.create(Uri.parse(data.deepLink))?.invoke()
            is ShareLink -> shareHelper.share(Share(url = data.shareUrl))
        }
    }

    /**
     * Both branches launch the web view with sharing off. Only urls that need authorization also
     * send the identity token under the key Authorization, formatted through "Bearer %s", so a
     * token abc becomes "Bearer abc".
     */
    private fun openAuthenticatedUrl(content: ExternalWebContent) {
        if (content.urlNeedsAuthorization) {
            externalWebViewNavigator.launch(
                    ActivityArguments.ExternalWebView(
                            url = content.url,
                            enableShare = false,
                            enableIdentityToken = true,
                            identityTokenKey = "Authorization",
                            tokenFormatter = "Bearer %s",
                            overrideTitle = content.overrideTitle
                    )
            )
        } else {
            externalWebViewNavigator.launch(
                    ActivityArguments.ExternalWebView(
                            url = content.url,
                            enableShare = false,
                            overrideTitle = content.overrideTitle
                    )
            )
        }
    }

    /**
     * Sends the login call-to-action event before opening the identity login screen, which
     * receives openCardError as its second argument.
     */
    private fun openLoginIdentity() {
        courier.send(CallToActionEvent("login"))
        identityNavigator.launch(
            ActivityArguments.Identity(
                screen = ActivityArguments.Identity.Screen.LOGIN,
                openCardError
            )
        )
    }

    /**
     * Follows the same flow as login, but reports a manage-account event and opens the profile
     * update screen.
     */
    private fun openProfileUpdate() {
        courier.send(OneIdTelxEvent(type = OneIdTelxEvent.OneIdType.MANAGE_ACCOUNT))
        identityNavigator.launch(
            ActivityArguments.Identity(
                screen = ActivityArguments.Identity.Screen.PROFILE_UPDATE,
                openCardError
            )
        )
    }

    /**
     * Passes the card's local flag straight to the subscription screen.
     */
    private fun openManageSubscription(manageSubscription: ManageSubscription) {
        if (settingsConfiguration.isPurchaseEnabled)
            manageSubscriptionNavigator.launch(
                    ActivityArguments.Subscription(local = manageSubscription.local)
            )
    }

    /**
     * Launches the paywall with only the settings origin, leaving the type and request code at the
     * constructor's defaults.
     */
    private fun openPaywallDefault() {
        if (settingsConfiguration.isPurchaseEnabled) paywallNavigator
                .launch(ActivityArguments.Paywall(origin = ActivityArguments.Paywall.Origin.SETTINGS))
    }

    /**
     * The flag is set before disconnect is called, so a result effect that reaches render during
     * or after that call finds a restore pending. While purchases are disabled, nothing happens
     * here, not even the event.
     */
    private fun restorePurchases() {
        if (settingsConfiguration.isPurchaseEnabled) {
            pendingRestore = true

            purchaseProvider.disconnect()

            courier.send(CallToActionEvent("restore"))
        }
    }

    /**
     * Opens a Promo-type paywall, used for PromoPaywall cards.
     */
    private fun openPaywallAlternate() {
        if (settingsConfiguration.isPurchaseEnabled)
            paywallNavigator.launch(
                    ActivityArguments.Paywall(
                            type = ActivityArguments.Paywall.PaywallType.Promo,
                            origin = ActivityArguments.Paywall.Origin.SETTINGS
                    )
            )
    }

    /**
     * Reports the restore event again, this time with true as its second argument, then shows the
     * success dialog, whose only button dismisses it.
     */
    private fun showRestoreSuccessDialog() {
        if (pendingRestore && settingsConfiguration.isPurchaseEnabled) {
            courier.send(CallToActionEvent("restore", true))

            dialogHelper.showDialog(
                title = stringHelper.getString(SettingsLoadState.RESTORE_SUCCESS_TITLE),
                message = stringHelper.getString(SettingsLoadState.RESTORE_SUCCESS_MESSAGE),
                negativeButton = DialogButton(stringHelper.getString(SettingsDialogText.NEGATIVE_BUTTON)) { dialog, _ -> dialog.dismiss() }
            )
            // Clearing the flag makes later results for the same restore show nothing. If
            // purchases were disabled after the restore began, this branch is skipped and the flag
            // stays set.
            pendingRestore = false
        }
    }

    /**
     * Shared by ActivationError and StopEffect; it shows the error dialog without sending any
     * event.
     */
    private fun showRestoreErrorDialog() {
        if (pendingRestore && settingsConfiguration.isPurchaseEnabled) {
            dialogHelper.showDialog(
                    title = stringHelper.getString(SettingsLoadState.RESTORE_ERROR_TITLE),
                    message = stringHelper.getString(SettingsLoadState.RESTORE_ERROR_MESSAGE),
                    negativeButton = DialogButton(stringHelper.getString(SettingsDialogText.NEGATIVE_BUTTON)) { dialog, _ -> dialog.dismiss() }
            )
            pendingRestore = false
        }
    }

    /**
     * Shown for CloseEffect; like the error dialog, it sends no event and clears the flag.
     */
    private fun showRestoreNotFoundDialog() {
        if (pendingRestore && settingsConfiguration.isPurchaseEnabled) {
            dialogHelper.showDialog(
                    title = stringHelper.getString(SettingsLoadState.RESTORE_NOT_FOUND_TITLE),
                    message = stringHelper.getString(SettingsLoadState.RESTORE_NOT_FOUND_MESSAGE),
                    negativeButton = DialogButton(stringHelper.getString(SettingsDialogText.NEGATIVE_BUTTON)) { dialog, _ -> dialog.dismiss() }
            )
            pendingRestore = false
        }
    }
}
