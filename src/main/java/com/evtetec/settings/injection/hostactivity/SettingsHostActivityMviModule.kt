/*
 * Configures the settings host activity's MVI module, which starts from RefreshIntent and renders
 * through a HostActivitySideEffectHandler. It turns events from an EventBusSource into
 * SettingsIntents. Create events and back presses both map to DismissIntent. Activity results map
 * to BackIntent, but only those with request code 1320.
 */
package com.evtetec.settings.injection.hostactivity

import android.app.Activity
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.mvi.MviRenderer
import com.evtetec.settings.view.hostactivity.SettingsHostActivityView
import app.event.ActivityResult
import app.event.BackPressed
import app.event.Create
import app.event.EventBusSource
import app.fragment.viewmodel.PredicateFragmentProvider
import app.settings3.HostActivitySideEffectHandler
import io.reactivex.Observable
import settings.SettingsIntent
import settingsviewmodel.SettingsHostActivityViewModel as SettingsViewModel
import viewstate.SettingsViewState

class SettingsHostActivityMviModule :
    AndroidMviModule<SettingsIntent, SettingsViewState, SettingsHostActivityView, SettingsViewModel>(),
    ViewModelIntentSourceProvider {

    fun provideInitialIntent(): SettingsIntent = SettingsIntent.RefreshIntent

    /**
     * The handler receives the activity and the String-keyed fragment provider, and is returned as
     * the MviRenderer.
     */
    fun createHostViewModel(
        activity: Activity,
        childViewModelProvider: PredicateFragmentProvider<String>
    ): MviRenderer = HostActivitySideEffectHandler(activity, childViewModelProvider)

    fun provideUpNavigationPressedObservable(relay: EventBusSource): Observable<SettingsIntent> {
        // One DismissIntent is emitted for each Create event on the bus.
        return relay.eventsOf(Create::class.java).map { SettingsIntent.DismissIntent }
    }

    fun provideActivityResultObservable(relay: EventBusSource): Observable<SettingsIntent> {
        // Results with any other request code are filtered out and produce no intent.
        val activityResults = relay.eventsOf(ActivityResult::class.java).filter { it.requestCode == 1320 }
        return activityResults.map { SettingsIntent.BackIntent }
    }

    fun provideBackPressedObservable(relay: EventBusSource): Observable<SettingsIntent> {
        // Each BackPressed event maps to the same DismissIntent that a Create event produces.
        return relay.eventsOf(BackPressed::class.java).map { SettingsIntent.DismissIntent }
    }
}
