/*
 * Turns each home intent into an observable of results. Most intents pass straight through as a
 * single result. Back also sends a telemetry event, and ShowPopup sets a preference flag.
 * Initialize sends an event and loads the tab list from the configuration service. Later
 * Initialize calls read the flag that ShowPopup writes, so once the flag is set, initialization
 * carries no popup.
 */
package com.evtetec.activity.home.viewmodel

import android.content.SharedPreferences
import app.belvivia.BelviVia
import com.evtetec.activity.home.view.HomeIntent
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable
import telemetry.BackEvent
import telemetry.InitializeEvent

class HomeResultFactory(
    private val configurationService: BelviVia,
    private val courier: SendingCourier,
    private val sharedPreferences: SharedPreferences
) : MviProcessor<HomeIntent, HomeResult> {
    override fun process(intent: HomeIntent): Observable<HomeResult> {
        return when (intent) {
            is HomeIntent.Initialize -> loadInitialTabs(intent)
            is HomeIntent.DeepLink -> Observable.just(HomeResult.DeepLink(intent.tabName))
            is HomeIntent.Select -> Observable.just(HomeResult.Select(intent.tab))
            HomeIntent.Reset -> Observable.just(HomeResult.Reset)
            HomeIntent.Back -> {
                // The event is sent synchronously while the intent is processed, before any
                // subscriber receives the result.
                courier.send(BackEvent)
                Observable.just(HomeResult.Back)
            }

            HomeIntent.ShowPopup -> {
                return markPopupShown()
            }
        }
    }

    private fun markPopupShown(): Observable<HomeResult> {
        // apply writes to disk asynchronously, but this SharedPreferences instance sees the new
        // value in memory at once.
        sharedPreferences.edit().putBoolean("showHomePopupView", true).apply()
        return Observable.just(HomeResult.PopupShown)
    }

    private fun loadInitialTabs(intent: HomeIntent.Initialize): Observable<HomeResult> {
        // The event is sent before the decisions are requested, so it is recorded even if loading
        // fails.
        courier.send(InitializeEvent)
        return configurationService.getDecisions()
            .map<HomeResult> {
                // Labels are matched case-insensitively, and a null or unknown name gives -1,
                // which becomes 0. For example, with tabs [Home, Search], "search" gives 1 and
                // null gives 0.
                val index = it.indexOfFirst { it.label.equals(intent.tabName, true) }
                HomeResult.Initialize(
                    it,
                    index.coerceAtLeast(0),
                    if (!sharedPreferences.getBoolean("showHomePopupView", false)) {
                        intent.popupView
                    } else {
                        null
                    }
                )
            }
            .toObservable()
    }
}
