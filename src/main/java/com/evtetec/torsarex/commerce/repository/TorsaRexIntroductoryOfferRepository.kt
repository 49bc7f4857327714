/*
 * Holds an introductory-offer eligibility flag that is recomputed from identity state changes. The
 * init block subscribes once, at construction, and pushes each result into a replaying relay.
 * Callers of introductoryOfferEligibility therefore get the latest known value immediately, and
 * later values as they arrive.
 */
package com.evtetec.torsarex.commerce.repository

import android.annotation.SuppressLint
import com.evtetec.extension.rx.justObservable
import com.evtetec.extension.rx.justSingle
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.repository.TorsaRexEntitlementsHistoryRepository
import io.reactivex.Observable
import app.token.TokenStore

/**
 * Determines whether introductory offer pricing applies by checking the entitlement history
 * for Google purchases that used an introductory offer.
 */
@SuppressLint("CheckResult")
class TorsaRexIntroductoryOfferRepository(
    oneIdRepository: OneIdRepository,
    private val torsaRexEntitlementsHistoryRepository: TorsaRexEntitlementsHistoryRepository,
    private val tokenRepository: TokenStore
) {

    /**
     * A BehaviorRelay replays its most recent value to new subscribers and emits nothing until the
     * first value is accepted.
     */
    private val relay = com.jakewharton.rxrelay2.BehaviorRelay.create<Boolean>()

    fun introductoryOfferEligibility(): Observable<Boolean> = relay

    init {
        oneIdRepository.state
            .flatMap { state ->
                if (state.event in listOf(
                        IdentityEvent.ACCOUNT_CREATED,
                        IdentityEvent.LOGIN,
                        IdentityEvent.LOGOUT
                    )
                ) {
                    // For account creation, login and logout, the first token flow emission is
                    // skipped. The state passes on only when the flow emits again, so eligibility
                    // is checked against that newer emission.
                    tokenRepository.refreshTokenFlow()
                        .skip(1)
                        .take(1)
                        .map { state }
                } else {
                    state.justObservable()
                }
            }
            .map { it.profile.isLoggedIn }
            .flatMapSingle {
                if (!it) {
                    // Logged-out users are always treated as eligible.
                    true.justSingle()
                } else {
                    torsaRexEntitlementsHistoryRepository
                        .fetchHistory()
                        .map {
                            // A user is eligible unless some entitlement is both Google-issued and
                            // an introductory offer. For example, [google intro=false, other
                            // intro=true] gives true, while [google intro=true] gives false.
                            !(it.entitlements.any {
                                it.issuer == "google" &&
                                    it.isIntroductoryOffer
                            })
                        }
                }
            }
            .onErrorReturnItem(false)
            .subscribe { relay.accept(it) }
    }
}
