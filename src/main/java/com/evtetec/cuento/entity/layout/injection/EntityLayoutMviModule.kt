/*
 * Wires the MVI layer of the entity layout screen, where each provider either turns an input into
 * a stream of LayoutAction values or supplies a helper for the view. New-intent, section-selected
 * and display-option events from the event bus become Refresh or SectionSelectedById actions, and
 * an event that lacks a usable identifier or option produces no action. The intent source starts
 * the cycle with one Initialize action for the injected identifier. The concrete view that was
 * built decides where the event filter comes from.
 */
package com.evtetec.cuento.entity.layout.injection

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.android.StringResources
import event.DisplayOptionEvent
import app.event.EventBusSource
import app.event.EventFilter
import app.event.NewIntentEvent
import event.SectionSelectedEvent
import analytics.AnalyticsTracker
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.view.ClearQueryClickRelay
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView
import com.evtetec.cuento.entity.layout.view.SearchQueryListener
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.model.core.DisplayOptionType
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.createOnResumeIntentSource
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidMviView
import ui.layout.LayoutIdentifier
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EntityLayoutMviModule : AndroidMviModule<LayoutAction, EntityLayoutViewState, AndroidMviView<LayoutAction, EntityLayoutViewState>, EntityLayoutViewModel>() {

    /**
     * Each call returns a new subject, and a PublishSubject replays nothing, so only actions
     * pushed after a subscriber attaches reach it.
     */
    fun provideMenuPublishSubject(): PublishSubject<LayoutAction> =
        PublishSubject.create()

    /**
     * Reads the layout identifier from the ARGUMENT_ID extra of every new intent: an intent
     * carrying one yields Refresh with that identifier, and an intent without it yields nothing.
     */
    fun provideNewIntentObservable(relay: EventBusSource): Observable<LayoutAction> {
        return relay.eventsOf(NewIntentEvent::class.java).flatMap {
            val intent = it.intent
            // The class-typed getParcelableExtra overload exists only from API 33, so older
            // releases fall back to the deprecated untyped call.
            val layoutIdentifier = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("ARGUMENT_ID", LayoutIdentifier::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<LayoutIdentifier>("ARGUMENT_ID")
            }
            // A missing extra becomes an empty stream instead of a null item, which RxJava would
            // reject.
            layoutIdentifier?.let {
                Observable.just(it)
            } ?: Observable.empty()
        }.map {
            LayoutAction.Refresh(it)
        }
    }

    fun provideClearQueryClickRelay(): ClearQueryClickRelay = ClearQueryClickRelay()

    fun provideSearchQueryListener(): SearchQueryListener = SearchQueryListener()

    /**
     * Every SectionSelectedEvent becomes exactly one SectionSelectedById action carrying the
     * event's layout identifier and section key.
     */
    fun provideSectionNavigationIntentObservable(relay: EventBusSource): Observable<LayoutAction> =
        relay.eventsOf(SectionSelectedEvent::class.java).flatMap {
            Observable.just(
                LayoutAction.SectionSelectedById(
                    it.layoutIdentifier,
                    it.sectionKey
                )
            )
        }


    fun provideShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        shareApplicationData: AnalyticsTracker,
        courier: SendingCourier
    ) = ShareHelper(activityHelper, stringHelper, shareApplicationData, courier)


    /**
     * Takes the filter from whichever concrete view was built; any other AndroidMviView
     * implementation throws IllegalStateException through error, so each new view type has to be
     * added here.
     */
    fun provideEventFilter(view: AndroidMviView<LayoutAction, EntityLayoutViewState>): EventFilter =
        when (view) {
            is EntityLayoutViewBindingView -> {
                view.systemEventHandler
            }
            is EntityLayoutComposeView -> {
               view.filter()
            }
            else -> error("Unknown view type: ${view::class.java.name}.")
        }

    fun provideActivity(activity: AppCompatActivity): Activity = activity

    fun provideDisplayOptionIntentObservable(
        relay: EventBusSource,
        initialLayoutIdentifier: LayoutIdentifier
    ): Observable<LayoutAction> =
        relay.eventsOf(DisplayOptionEvent::class.java)
            .flatMap { event ->
                val displayOptionType = DisplayOptionType.fromValue(event.displayOption)
                // A refresh happens only when the injected starting identifier is an IdIdentifier
                // and fromValue recognises the event's value, and it always reuses that starting
                // id. Example: a start of IdIdentifier(id = "42") and a recognised option T give
                // Refresh(IdIdentifier("42", T)), while a non-id start or an unknown value emits
                // nothing.
                if (initialLayoutIdentifier is LayoutIdentifier.IdIdentifier && displayOptionType != null) {
                    Observable.just(
                        LayoutAction.Refresh(
                            LayoutIdentifier.IdIdentifier(
                                id = initialLayoutIdentifier.id,
                                displayOption = displayOptionType
                            )
                        )
                    )
                } else {
                    Observable.empty()
                }
            }

    fun provideIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        layoutIdentifier: LayoutIdentifier,
        configuration: EntityLayoutConfiguration,
        lifecycleEventRelay: LifecycleEventRelay
    ): Observable<LayoutAction> {
        configuration.entityPopupView?.run {

        }
        return LayoutAction.Initialize(layoutIdentifier, null).let { action ->
            // Either waits for the lifecycle before emitting the initial action or emits it right away.
            if (configuration.startOnResumeOnly) {
                createOnResumeIntentSource(viewModelStoreOwner, lifecycleEventRelay, action)
            } else {
                createMviCycleConnectIntentSource(viewModelStoreOwner, action)
            }
        }
    }

    /**
     * Exposes every event of the relay, with the same type as the lifecycleRelay parameter of the
     * view-binding view provider.
     */
    fun provideLifecycleEventObservable(relay: LifecycleEventRelay): Observable<LifecycleEvent> =
        relay.allEvents()
}
