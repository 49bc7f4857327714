/*
 * Supplies the home screen's MVI wiring. The first intent comes from the tab name in the launch
 * bundle, and further intents come from new-intent and back-press events on the event bus. It also
 * provides the router that renders state, a back-press dispatch root and the empty default state.
 * Back presses go through the dispatch root first, and only the ones left over reach the view
 * model as Reset.
 */
package com.evtetec.activity.home.injection

import android.os.Bundle
import com.evtetec.activity.home.HomeRouter
import com.evtetec.activity.home.view.HomeIntent
import com.evtetec.activity.home.view.HomeView
import com.evtetec.activity.home.viewmodel.HomeViewModel
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.eventdispatch.DispatchedEventNode
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRenderer
import app.event.BackPressed
import app.event.EventBusSource
import app.event.NewIntentEvent
import io.reactivex.Observable

class HomeMviModule : AndroidMviModule<HomeIntent, HomeViewState, HomeView, HomeViewModel>(),
    ViewModelIntentSourceProvider {

    fun provideCourier(parentCourier: SendingCourier): SendingCourier {
        return ConstantContextCourier(parentCourier, Unit)
    }

    fun getTabName(bundle: Bundle): String? {
        // Bundle.getString returns null when the key is absent, so a launch without a tab name
        // yields null.
        return bundle.getString("com.evtetec.home.HomeActivity.ArgumentTabName")
    }

    fun provideHomeView(tabName: String?, homeDependencies: HomeDependencies): HomeIntent {
        homeDependencies.configuration.popupView
        // A null tab name is passed into Initialize unchanged.
        return HomeIntent.Initialize(tabName)
    }

    fun provideOnNewIntentObservable(relay: EventBusSource): Observable<HomeIntent> {
        // Each NewIntentEvent maps to zero or one intent. A missing, empty or whitespace-only
        // extra such as "  " emits nothing, while "settings" emits DeepLink("settings").
        return relay.eventsOf(NewIntentEvent::class.java).flatMap {
            val tabName = it.intent.getStringExtra("com.evtetec.home.HomeActivity.ArgumentTabName")
            if (tabName.isNullOrBlank()) {
                Observable.empty<HomeIntent>()
            } else {
                Observable.just<HomeIntent>(HomeIntent.DeepLink(tabName))
            }
        }
    }

    /**
     * Each call creates a new, separate root.
     */
    fun provideBackPressedDispatcher() = DispatchedEventNode.SingleChild.Root<BackPressed>()

    /**
     * Returns the same root object, typed as SingleChild, so a consumer such as HomeView's
     * backPressedDispatcher parameter can receive the root that provideBackPressedObservable
     * dispatches into.
     */
    @JvmSuppressWildcards
    fun asSingleChild(root: DispatchedEventNode.SingleChild.Root<BackPressed>):
        DispatchedEventNode.SingleChild<BackPressed> {
        return root
    }

    @JvmSuppressWildcards
    fun provideRouter(
        homeDependencies: HomeDependencies,
        activityHelper: ActivityHelper,
        courier: SendingCourier
    ): MviRenderer {
        return HomeRouter(homeDependencies, activityHelper, courier)
    }

    fun provideBackPressedObservable(
        relay: EventBusSource,
        dispatcher: DispatchedEventNode.SingleChild.Root<BackPressed>
    ): Observable<HomeIntent> {
        // dispatch runs inside the filter predicate, so it fires once per back-press event for
        // each subscriber of this observable.
        return relay.eventsOf(BackPressed::class.java).filter {
            // Only back presses that no child node consumes become Reset.
            !(dispatcher.dispatch(it))
        }.map<HomeIntent> {
            HomeIntent.Reset
        }
    }

    fun provideDefaultViewState(): HomeViewState {
        // The default state starts with an empty list and 0 as its second field.
        return HomeViewState(emptyList(), 0)
    }
}
