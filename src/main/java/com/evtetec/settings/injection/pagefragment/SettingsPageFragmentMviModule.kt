/*
 * Wires a settings page fragment into the MVI setup. The page id read from the fragment arguments
 * becomes the Initialize action. The renderer built here receives the navigators, the helpers and
 * the card error callback defined at the end, which shows a snackbar over the activity's content
 * view. Building the renderer may also start a purchase restore as a side effect.
 */
package com.evtetec.settings.injection.pagefragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import pinwheel.CardEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.MviViewBinder
import com.evtetec.mvi.ViewState
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.IdentityActivityNavigator
import com.evtetec.navigation.ManageSubscriptionNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.SoftwareLicenseActivityNavigator as SoftwareLicenseNavigator
import com.evtetec.settings.view.pagefragment.PageAction
import com.evtetec.settings.view.pagefragment.SettingsPageFragmentView
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel
import com.evtetec.settings.viewmodel.pagefragment.PageViewState
import app.dialog.DialogFactory
import io.reactivex.subjects.PublishSubject
import app.settings3.SettingsPageActionHandler
import app.settings.SettingsConfiguration
import app.settings.SettingsDependencies
import settingsservice.SettingsLoadState
import app.android.SnackbarHelper
import app.android.StringResources

class SettingsPageFragmentMviModule :
    AndroidMviModule<PageAction, PageViewState, SettingsPageFragmentView, PageViewModel>(),
    ViewModelIntentSourceProvider {
    /**
     * Returns the Initialize action carrying the page id, and nothing is written to a Bundle here.
     */
    fun createArguments(
        pageId: String
    ): PageAction = PageAction.Initialize(pageId)

    /**
     * Throws IllegalArgumentException with this message when the arguments hold no string under
     * arg_settings_page_id, so the fragment must be created with that key set.
     */
    fun readPageId(arguments: Bundle): String =
        requireNotNull(arguments.getString("arg_settings_page_id")) {
            "Missing required argument: arg_settings_page_id"
        }

    /**
     * Each call makes a new subject, so only holders of the same instance share card events, and
     * PublishSubject replays nothing to late subscribers.
     */
    fun provideSubject(): PublishSubject<CardEvent> = PublishSubject.create<CardEvent>()

    /**
     * Dialogs go through the activity's support fragment manager, not a fragment's child manager.
     */
    fun provideFragmentManagerHelper(activity: AppCompatActivity) = DialogFactory(activity.supportFragmentManager)

    fun provideMviPresenter(
        activity: AppCompatActivity,
        externalWebViewNavigator: ExternalWebViewNavigator,
        mviCycleFacade: MviViewBinder<MviIntent, ViewState>,
        loadPageMviIntentFactory: (String) -> MviIntent,
        paywallNavigator: PaywallActivityNavigator,
        identityNavigator: IdentityActivityNavigator,
        manageSubscriptionNavigator: ManageSubscriptionNavigator,
        softwareLicenseNavigator: SoftwareLicenseNavigator,
        deepLinkFactory: DeepLinkFactory,
        dialogHelper: DialogHelper,
        stringHelper: StringResources,
        settingsConfiguration: SettingsConfiguration,
        settingsDependencies: SettingsDependencies,
        courier: SendingCourier,
        shareHelper: ShareHelper,
        cardErrorCallback: () -> Unit
    ): MviRenderer {
        return SettingsPageActionHandler(
            externalWebViewNavigator,
            mviCycleFacade,
            loadPageMviIntentFactory,
            paywallNavigator,
            identityNavigator,
            settingsDependencies.purchaseProvider.apply {
                if (settingsConfiguration.isPurchaseEnabled) {
                    restorePurchases(activity)
                }
            },
            manageSubscriptionNavigator,
            softwareLicenseNavigator,
            deepLinkFactory,
            dialogHelper,
            stringHelper,
            courier,
            settingsConfiguration,
            shareHelper,
            cardErrorCallback
        )
    }

    /**
     * The returned lambda looks up the activity's content view each time it runs, not once when
     * the callback is provided.
     */
    fun provideOpenCardErrorCallback(
        activity: AppCompatActivity,
        snackBarHelper: SnackbarHelper
    ): () -> Unit = {
        val view: View = activity.findViewById(android.R.id.content)
        snackBarHelper.showStringResource(view, SettingsLoadState.cardErrorMessage)
    }
}
