/*
 * Supplies the parts of the issue details screen. The issue id read from the launch bundle feeds
 * the feature context, the initial state and the Initialize action. The feature context in turn
 * wraps the courier. It also builds the router and several action streams. Lifecycle and
 * activity-result events come from the EventBusSource, so actions can come from the event bus as
 * well as the view. Entitlement updates for this issue become bookmark changes.
 */
package com.evtetec.libmagazinedetails.injection

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentSourceFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libmagazinedetails.AlmeTroRouter
import com.evtetec.libmagazinedetails.view.AlmeTroAction
import com.evtetec.libmagazinedetails.view.AlmeTroView
import com.evtetec.libmagazinedetails.viewmodel.model.AlmeTroViewStateStatus
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.DeepLinkNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import domain.entitlement.EntitlementSet
import app.event.ActivityResult
import app.event.Create
import app.event.EventBusSource
import app.event.Resume
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.issue.IssueRepository
import pinwheel.CardEvent
import app.android.StringResources
import app.magazine.state.AlmeTroViewState
import app.almetro.AlmeTroViewModel

class AlmeTroMviModule : AndroidMviModule<AlmeTroAction, AlmeTroViewState,
        AlmeTroView, AlmeTroViewModel>(), IntentSourceFactory<AlmeTroAction> {

    /**
     * requireNotNull throws IllegalArgumentException when the "id" extra is absent, so the screen
     * cannot start without it.
     */
    fun provideMagazineId(bundle: Bundle): String {
        return requireNotNull(bundle.getString("id"))
    }

    fun provideCourier(
        parentCourier: SendingCourier, featureContext:
        FeatureContext
    ): SendingCourier {
        // The returned courier wraps the parent together with the issue's feature context.
        return ConstantContextCourier(parentCourier, featureContext)
    }

    fun provideFeatureContext(
        magazineId: String
    ): FeatureContext {
        // The content id is the magazine id, and both the content type and the page name are
        // "issue".
        return FeatureContext.FeatureContextBuilder()
            .setContentId(magazineId)
            .setContentType("issue")
            .setPageName("issue")
            .build()
    }

    fun provideRouter(
        activityHelper: ActivityHelper,
        articleViewerNavigator: ArticleViewerNavigator,
        fennoDexNavigator: FennoDexNavigator,
        deeplinkNavigator: DeepLinkNavigator,
        shareHelper: ShareHelper,
        entitlementRepository: EntitlementSet<*>,
        paywallNavigator: PaywallActivityNavigator
    ): MviRenderer {
        return AlmeTroRouter(
            activityHelper,
            articleViewerNavigator,
            fennoDexNavigator,
            deeplinkNavigator,
            shareHelper,
            entitlementRepository,
            paywallNavigator
        )
    }

    fun provideAlmeTroState(
        issueId: String
    ): AlmeTroViewState {
        // The state starts EMPTY for this issue, before the Initialize action from
        // provideLoadIssueAction loads it.
        return AlmeTroViewState(issueId, AlmeTroViewStateStatus.EMPTY)
    }

    fun provideLoadIssueAction(
        issueId: String
    ): AlmeTroAction {
        // Uses the same id as the initial state, so the load targets the issue that the state
        // describes.
        return AlmeTroAction.Initialize(issueId)
    }

    /**
     * Each call creates a new subject, and a PublishSubject does not replay earlier card events to
     * late subscribers.
     */
    fun provideUiEventDisposable(): PublishSubject<CardEvent> {
        return PublishSubject.create()
    }

    fun provideNoOpAction(): AlmeTroAction {
        // Resume serves as the action that stands for doing nothing.
        return AlmeTroAction.Resume
    }

    fun provideShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        shareApplicationData: AnalyticsTracker,
        courier: SendingCourier
    ): ShareHelper {
        return ShareHelper(activityHelper, stringHelper, shareApplicationData, courier)
    }

    /**
     * eventsOf narrows the bus to Create events. Each one reaches its subscribers as an Observable
     * value.
     */
    fun provideOutcomeEvents(relay: EventBusSource): Observable<Create> {
        return relay.eventsOf(Create::class.java)
    }

    /**
     * The same bus is filtered to Resume events.
     */
    fun provideOutcomeEventsObservable(relay: EventBusSource): Observable<Resume> {
        return relay.eventsOf(Resume::class.java)
    }

    fun provideActivityResultObservable(relay: EventBusSource): Observable<AlmeTroAction> {
        // Only results for request code 19150, the paywall launched by AlmeTroRouter, are
        // handled. RESULT_OK becomes a single Pause action, while cancellations and other result
        // codes emit nothing.
        return relay.eventsOf(ActivityResult::class.java)
            // Request code of the paywall launched by AlmeTroRouter
            .filter { it.requestCode == 19150 }
            .flatMap<AlmeTroAction> {
                if (it.resultCode == Activity.RESULT_OK) {
                    Observable.just(AlmeTroAction.Pause)
                } else {
                    Observable.empty()
                }
            }
    }

    fun provideBookmarkChangeEventsObservable(
        magazineId: String,
        issueRepository: IssueRepository
    ): Observable<AlmeTroAction> {
        // Only entitlements that reference this magazine pass. For example, with magazineId "b",
        // an entitlement that references "a" and "b" passes, and one that references only "a" is
        // dropped. Each entitlement that passes becomes one BookmarkChange action.
        return issueRepository.observeEntitlements()
            .filter { entitlement -> entitlement.references().any { it.id == magazineId } }
            .map<AlmeTroAction> { AlmeTroAction.BookmarkChange(it) }
    }
}
