/*
 * Supplies the viewer's MVI wiring from the launch bundle and shared helpers. The issue id and the
 * optional origin id and type are read from the bundle. The issue id becomes the Initialize
 * action, and Retry is the initial action. Activity results come from the event bus and are mapped
 * into viewer actions. The side-effect renderer and share helper are built from the navigators and
 * helpers passed in, and a fixed default view state is provided.
 */
package com.evtetec.fennodex.injection

import android.app.Activity
import android.os.Bundle
import app.event.ActivityResult
import app.event.EventBusSource
import app.android.StringResources
import app.permission.IssuePermission
import analytics.AnalyticsTracker
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentSourceFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.fennodex.enums.BookmarkLoadingState
import com.evtetec.fennodex.enums.BookmarkState
import com.evtetec.fennodex.enums.ReaderUiState
import com.evtetec.fennodex.view.FennoDexAction
import com.evtetec.fennodex.view.FennoDexView
import com.evtetec.fennodex.viewmodel.FennoDexState
import com.evtetec.fennodex.viewmodel.FennoDexViewModel
import com.evtetec.fennodex.viewmodel.FennoDexViewState
import com.evtetec.fennodex.viewmodel.ReaderMode
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import issue.viewer.FennoDexSideEffectHandler

/**
 * Module to create the FennoDex Mvi dependencies.
 */
class FennoDexMviModule : AndroidMviModule<FennoDexAction, FennoDexViewState, FennoDexView, FennoDexViewModel>(),
    IntentSourceFactory<FennoDexAction> {

    /**
     * Returns the renderer that handles side effects. From fennoDexDependencies only the paywall
     * configuration is used.
     */
    fun provideFennoDexActions(
        activityHelper: ActivityHelper,
        paywallNavigator: PaywallActivityNavigator,
        externalWebViewNavigator: ExternalWebViewNavigator,
        shareHelper: ShareHelper,
        deepLinkFactory: DeepLinkFactory,
        fennoDexDependencies: FennoDexDependencies
    ): MviRenderer {
        // The handler takes the external web-view navigator after the deep-link factory, so the
        // argument order differs from this method's parameter order.
        return FennoDexSideEffectHandler(
            activityHelper,
            paywallNavigator,
            shareHelper,
            deepLinkFactory,
            externalWebViewNavigator,
            fennoDexDependencies.fennoDexConfiguration.fennoDexPaywallConfiguration
        )
    }

    fun provideFennoDexActivityResultObservable(
        relay: EventBusSource,
        issueId: String
    ): io.reactivex.Observable<FennoDexAction> {
        // Only results with request code 16698 pass the filter, and each one that passes becomes
        // exactly one action; all other activity results are dropped.
        return relay.eventsOf(ActivityResult::class.java)
            .filter { it.requestCode == 16698 }
            .map { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Example: a result with RESULT_OK re-initializes the viewer for the same
                    // issueId.
                    FennoDexAction.ReinitializeFromPaywall(issueId)
                } else {
                    // Any other result code, including RESULT_CANCELED, maps to Help.
                    FennoDexAction.Help
                }
            }
    }

    fun provideFennoDexShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        shareApplicationData: AnalyticsTracker,
        courier: SendingCourier
    ): ShareHelper {
        // A new ShareHelper is built on every call from the four collaborators.
        return ShareHelper(activityHelper, stringHelper, shareApplicationData, courier)
    }

    /**
     * Reads the id of the issue to show from the [bundle].
     * @param bundle arguments the viewer was started with.
     * @return the id of the issue to show.
     */
    fun provideIssueId(
        bundle: Bundle
    ): String {
        // requireNotNull throws IllegalArgumentException when the issue id argument is missing, so
        // the viewer cannot be set up without it.
        return requireNotNull(bundle.getString("com.evtetec.fennodex.FennoDexActivity.ArgumentIssueId"))
    }

    /**
     * Provides the [FennoDexAction] for starting the FennoDex.
     * @param issueId issue id.
     * @return the action that initializes the viewer with [issueId].
     */
    fun createIssueIdEvent(
        issueId: String
    ): FennoDexAction {
        return FennoDexAction.Initialize(issueId)
    }

    fun provideOriginId(
        bundle: Bundle
    ): String? {
        // Unlike the issue id, the origin id is optional: a missing key yields null instead of
        // failing.
        return bundle.getString("com.evtetec.fennodex.FennoDexActivity.ArgumentOriginId")
    }

    fun provideOriginType(
        bundle: Bundle
    ): String? {
        // Same nullable lookup as the origin id, under its own key.
        return bundle.getString("com.evtetec.fennodex.FennoDexActivity.ArgumentOriginType")
    }

    fun provideInitialViewState(): FennoDexAction {
        // Returns an action rather than a view state: the viewer starts by dispatching Retry.
        return FennoDexAction.Retry
    }

    fun providesDefaultViewState(): FennoDexViewState {
        // Starts hidden, with no pages, no issue, the reader UI hidden and empty
        // permissions. readerPageNumber 0 and userEntitled true are the only non-empty
        // values.
        return FennoDexViewState(
            state = FennoDexState.HiddenState,
            mode = ReaderMode.Standard,
            issue = null,
            pages = emptyList(),
            bookmarkState = BookmarkState.NONE,
            bookmarkLoadingState = BookmarkLoadingState.NONE,
            readerUiState = ReaderUiState.HIDE,
            showContentBehindDisplayCutouts = false,
            readerPageNumber = 0,
            userEntitled = true,
            issuePermission = IssuePermission.Entitled(emptySet())
        )
    }
}
