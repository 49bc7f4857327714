/*
 * Resolves a URL, asks the image token service for a token there, and keeps the latest token in a
 * relay that starts empty. tokenFlow pushes each result into the relay, including the empty
 * fallback after a failure, so refreshTokenFlow subscribers see every fetch. clear resets the
 * relay to empty.
 */
package com.evtetec.torsarex.repository

import com.evtetec.log.Logger2
import com.jakewharton.rxrelay2.BehaviorRelay
import session.api.ImageTokenService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.token.AuthState
import app.token.TokenStore

class TorsaRexImageTokenRepository(
    private val imageTokenApi: ImageTokenService,
    private val createUrlProvider: () -> Single<String>
): TokenStore {

    private val tokenRelay = BehaviorRelay.createDefault("")

    // Fetches a new image token and publishes it; a failed fetch yields an empty token.
    override fun tokenFlow(): Single<String> =
        createUrlProvider()
            .flatMap { createUrl ->
                imageTokenApi.fetchImageToken(createUrl)
                    .retry(3)
            }
            .map {
                it.token
            }
            .onErrorResumeNext { throwable ->
                Logger2.error().log(throwable, "Image Token Failed")
                // A failed URL lookup skips the three retries and lands here too; the error is
                // logged, not passed on.
                Single.just("")
            }
            .doOnSuccess {
                tokenRelay.accept(it)
            }

    override fun refreshTokenFlow(): Observable<String> = tokenRelay.hide()

    override fun authStateFlow(): Observable<AuthState> = Observable.empty()

    override fun clear(): Completable = Completable.fromCallable {
        tokenRelay.accept("")
    }
}
