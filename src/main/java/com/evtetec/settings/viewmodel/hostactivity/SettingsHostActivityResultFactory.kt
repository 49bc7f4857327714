/*
 * Turns each settings intent into a stream of host actions. Page loads and dismissals emit one
 * action at once, refresh fetches settings, and back waits on the token store.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable
import settings.SettingsResponse
import settings.SettingsIntent
import app.token.TokenStore

class SettingsHostActivityResultFactory(
    private val settingsService: SettingsResponse,
    private val tokenRepository: TokenStore,
) : MviProcessor<SettingsIntent, HostActivityAction> {

    override fun process(intent: SettingsIntent): Observable<HostActivityAction> {
        return when (intent) {
            is SettingsIntent.RefreshIntent -> initialize()
            is SettingsIntent.LoadPage -> Observable.just(HostActivityAction.LoadPage(intent.pageId))
            is SettingsIntent.DismissIntent -> Observable.just(HostActivityAction.Ready)
            is SettingsIntent.BackIntent -> refreshToken()
        }
    }

    private fun initialize(): Observable<HostActivityAction> {
        // The explicit type argument widens the mapped value to HostActivityAction, so the stream
        // matches the return type.
        return settingsService.fetchConfigResponse()
            .map<HostActivityAction>(HostActivityAction::Initialize)
            .toObservable()
    }

    private fun refreshToken(): Observable<HostActivityAction> {
        // Emits one RefreshToken per value from tokenFlow, and the state reducer leaves the state
        // unchanged for it.
        return tokenRepository.tokenFlow()
            .flatMapObservable { Observable.just(HostActivityAction.RefreshToken) }
    }
}
