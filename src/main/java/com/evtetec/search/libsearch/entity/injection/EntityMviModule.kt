/*
 * Supplies the MVI wiring for the entity screen: reading fragment arguments, the intents that
 * start and retry loading, event streams filtered from the event bus, the router, the initial
 * loading state and the feature context attached to courier messages. The class is both the
 * Android MVI module and a source of extra intents. provideActivityResultObservable turns bus
 * events into ClearFilters. The context builder feeds provideEntityCourier here and
 * EntityResultFactory in EntityViewModelModule.
 */
package com.evtetec.search.libsearch.entity.injection

import android.app.Activity
import android.os.Bundle
import app.android.IntegerResources
import app.event.ActivityResult
import app.event.EventBusSource
import app.event.Resume
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentSourceFactory
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.search.libsearch.entity.router.EntityRouter
import com.evtetec.search.libsearch.entity.view.EntityIntent
import com.evtetec.search.libsearch.entity.view.EntityView
import com.evtetec.search.libsearch.entity.viewModel.EntityContentState
import com.evtetec.search.libsearch.entity.viewModel.EntityViewModel
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import domain.entitlement.EntitlementSet
import ui.card2.BrowseLandingDimens
import ui.card2.TabClickRelay

class EntityMviModule : AndroidMviModule<EntityIntent, EntityViewState, EntityView, EntityViewModel>(),
        IntentSourceFactory<EntityIntent> {

    /**
     * A missing flag reads as false, so the screen then uses the collection repository (see
     * provideRepository).
     */
    fun isTopic(bundle: Bundle) =
            bundle.getBoolean("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_IS_TOPIC")

    /**
     * Unlike isTopic, a missing id fails at once with IllegalArgumentException instead of falling
     * back to a default.
     */
    fun getSelectedSearchId(bundle: Bundle) =
        bundle.getString("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID") ?:
            throw IllegalArgumentException("Missing attribute: com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID")

    /**
     * The first intent loads the entity by its id. provideRetryInitializeIntent wraps the same id
     * in the intent that is handed to EntityView.
     */
    fun provideInitializeIntent(entityId: String): EntityIntent =
            EntityIntent.LoadById(entityId)

    fun provideLoadIntent(): EntityIntent = EntityIntent.Dispose

    fun provideRetryInitializeIntent(entityId: String): EntityIntent.RetryInitialize =
            EntityIntent.RetryInitialize(entityId)

    /**
     * Only Resume events are passed on; EntityView receives this stream as its scrollStateRelay.
     */
    fun provideScrollStateRelay(relay: EventBusSource): io.reactivex.Observable<Resume> =
            relay.eventsOf(Resume::class.java)

    fun provideTabClickListener(): TabClickRelay = TabClickRelay()

    fun provideRouter(
        deepLinkFactory: DeepLinkFactory,
        entitlementRepository: EntitlementSet<*>,
        paywallNavigator: PaywallActivityNavigator
    ): MviRenderer = EntityRouter(deepLinkFactory, entitlementRepository, paywallNavigator)

    // Turns a successful result of request 8151 into a ClearFilters intent.
    fun provideActivityResultObservable(relay: EventBusSource): io.reactivex.Observable<EntityIntent> = relay
        .eventsOf(ActivityResult::class.java)
        .filter { it.requestCode == 8151 }
        .flatMap {
            // Any result code other than RESULT_OK, for example RESULT_CANCELED, maps to an empty
            // Observable, so flatMap emits nothing for it.
            when (it.resultCode) {
                // The explicit type argument makes this branch an Observable<EntityIntent> rather
                // than an Observable of ClearFilters, which matches the declared return type.
                Activity.RESULT_OK -> io.reactivex.Observable.just<EntityIntent>(EntityIntent.ClearFilters)
                else -> io.reactivex.Observable.empty()
            }
        }

    /**
     * The screen starts in the first-page loading state until the first result arrives.
     */
    fun provideDefaultViewState(): EntityViewState =
            EntityViewState(content = EntityContentState.Loading(firstPage = true))

    fun provideSpanCount(integerHelper: IntegerResources) =
            integerHelper.getInteger(BrowseLandingDimens.spanCount)

    /**
     * Page name and content type are both fixed to entity, and the content id is fixed text. The
     * builder is returned unbuilt so that its consumers build the context themselves.
     */
    fun provideContextBuilder() = FeatureContext.FeatureContextBuilder()
            .setPageName("entity")
            .setContentType("entity")
            .setContentId("not applicable")

    fun provideEntityCourier(parentCourier: SendingCourier, entityContextBuilder: FeatureContext.FeatureContextBuilder): SendingCourier {
        // The context is built inside a lambda rather than here. It therefore reflects the
        // builder's state each time BuilderContextCourier invokes it, not only its state at
        // creation.
        return BuilderContextCourier(parentCourier) {entityContextBuilder.build()}
    }
}
