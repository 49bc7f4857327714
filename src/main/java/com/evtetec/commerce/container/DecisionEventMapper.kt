/*
 * Turns identity, entitlement, account-hold, intro-offer, activity-result and billing signals into
 * named decisions on a DecisionEngine, and exposes the engine's events as the navigation stream.
 * Every subscription starts in the constructor and goes into one CompositeDisposable, so the
 * mapper is live as soon as it is built and stops only on dispose. When eligibility checking is
 * configured, a billing connection is opened once to report whether earlier purchases exist. A
 * login also waits for a new refresh token before reading eligibility.
 */
package com.evtetec.commerce.container

import app.auth.AuthProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.log.Logger2
import app.commerce.CommerceContainerConfiguration
import app.deeplink4.DecisionEngine
import domain.entitlement.EntitlementGate
import domain.entitlement.EntitlementSet
import app.event.ActivityResult
import io.reactivex.Observable
import io.reactivex.Single
import app.token.TokenStore
import io.reactivex.rxkotlin.addTo

class DecisionEventMapper(private val engine: DecisionEngine,
                          identityProvider: AuthProvider<*>,
                          entitlementRepository: EntitlementSet<*>,
                          activityResults: Observable<ActivityResult>,
                          accountHoldRepository: EntitlementGate,
                          decisionEngineEntitlementUpdateAction: EntitlementUpdater,
                          private val configuration: CommerceContainerConfiguration,
                          private val userEligibility: Observable<Boolean>?,
                          private val billingClient: BillingClient,
                          private val tokenRepository: TokenStore,
                          introductoryOffer: Observable<Boolean>) : DecisionEventSource {
    /**
     * Holds every subscription made here, including the later purchase check, so that dispose
     * tears them all down at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Account creation and login set hasIdentity to true. Logout clears both identity
        // decisions and then calls emitDefault. The other listed events recompute hasIdentity from
        // the profile.
        identityProvider.stateStream.subscribe { state ->
            when (state.event) {
                IdentityEvent.ACCOUNT_CREATED -> {
                    engine.emitDecisions(
                            mapOf(
                                    DECISION_ACCOUNT_CREATED to true,
                                    DECISION_HAS_IDENTITY to true
                            )
                    )
                }
                IdentityEvent.LOGIN -> {
                    engine.emitDecision(DECISION_HAS_IDENTITY, true)
                    // This runs inside the identity callback; when eligibility checking is on, it
                    // blocks that callback until the eligibility lookup completes.
                    loggedInEligibilityCheck()
                }
                IdentityEvent.INITIALIZED,
                IdentityEvent.ACCOUNT_UPDATED,
                IdentityEvent.ACCOUNT_DELETED,
                IdentityEvent.REFRESH_SUCCESS,
                IdentityEvent.REFRESH_NEEDED -> {
                    val userAccount = state.profile
                    // Example: a REFRESH_NEEDED event whose profile is logged out emits
                    // hasIdentity=false, even if a LOGIN set it to true earlier.
                    val hasValidAccount = userAccount.isLoggedIn
                    engine.emitDecisions(
                            mapOf(DECISION_HAS_IDENTITY to hasValidAccount)
                    )
                }
                IdentityEvent.LOGOUT -> {
                    engine.emitDecisions(
                            mapOf(
                                    DECISION_ACCOUNT_CREATED to false,
                                    DECISION_HAS_IDENTITY to false
                            )
                    )
                    engine.emitDefault()
                }
                else -> {}
            }
        }.also { it.addTo(disposables) }
        identityProvider.resultStream.subscribe {
            // Only user cancellation is reported; any other failure reason emits nothing.
            if (it.reason == FailureReason.USER_CANCELLED) {
                engine.emitDecision(DECISION_USER_CANCEL_LOGIN, true)
            }
        }.also { it.addTo(disposables) }
        entitlementRepository.entitlementsFlow()
                .distinctUntilChanged()
                .subscribe { s -> decisionEngineEntitlementUpdateAction.updateEntitlements(s, engine) }.also { it.addTo(disposables) }
        // Every activity result re-enables the engine, whatever its request or result code.
        activityResults.subscribe { engine.enable() }.also { it.addTo(disposables) }
        // Errors are logged, not rethrown; after one, the hold decision stops updating.
        accountHoldRepository.entitledFlow().subscribe(
                { accountOnHold -> engine.emitDecision(DECISION_ACCOUNT_ON_HOLD, accountOnHold) },
                { t -> Logger2.error().log(t) }
        ).also { it.addTo(disposables) }
        // Emit introductory offer only after first emits `false`
        val introOfferEmits = introductoryOffer.onErrorReturnItem(false)
        // onErrorReturnItem turns an upstream error into a final false, so this error callback
        // does not see those failures.
        introOfferEmits.subscribe(
                { introOffer -> engine.emitDecisions(mapOf(DECISION_INTRO_OFFER to introOffer)) },
                { t -> Logger2.error().log(t) }
        ).also { it.addTo(disposables) }

        startBillingConnection()
    }

    override val screenState: Observable<ScreenNavigation>
        get() = engine.getEvents()

    /**
     * Stops every subscription; it does not call billingClient.endConnection itself.
     */
    override fun dispose() {
        disposables.dispose()
    }

    private fun startBillingConnection() {
        // Without checkForEligibility, no connection is made and billing never emits
        // hasExpiredEntitlements.
        if (configuration.checkForEligibility) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // Any non-OK setup result skips the purchase check, and a later disconnect is
                    // ignored.
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        checkPreviousPurchases()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // not needed
                }
            })
        }
    }

    private fun checkPreviousPurchases() {
        // Both product types are queried. Example: no in-app purchases plus one subscription gives
        // true.
        val inAppPurchases: Single<Boolean> = queryPurchases("inapp")
        val subscriptions: Single<Boolean> = queryPurchases("subs")
        // Report whether any earlier purchase exists, then close the billing connection
        Single.zip(inAppPurchases, subscriptions) { inApp: Boolean, subs: Boolean ->
            engine.emitDecisions(mapOf(DECISION_HAS_EXPIRED_ENTITLEMENTS to (inApp || subs)))
        }
                .ignoreElement()
                .andThen(io.reactivex.Completable.fromAction { billingClient.endConnection() })
                .onErrorComplete()
                .subscribe()
                .also { it.addTo(disposables) }
    }

    private fun queryPurchases(type: String): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            try {
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(type)
                                .build()
                ) { _, purchases ->
                    if (!emitter.isDisposed) {
                        // A null or empty list gives false; the BillingResult passed to this
                        // callback is not checked.
                        emitter.onSuccess(!purchases.isNullOrEmpty())
                    }
                }
            } catch (e: Exception) {
                // Only exceptions thrown while starting the query reach onError, and
                // checkPreviousPurchases swallows them through onErrorComplete.
                emitter.onError(e)
            }
        }
    }

    private fun loggedInEligibilityCheck() {
        // Skipped entirely unless checkForEligibility is set and an eligibility stream was
        // supplied.
        if (configuration.checkForEligibility && userEligibility != null) {
            // Blocks until the first refresh token arrives, then reads the user's eligibility
            val eligible = tokenRepository.refreshTokenFlow()
                    .distinctUntilChanged()
                    .skip(1)
                    .flatMap<Boolean> { userEligibility }
                    .blockingFirst()
            // Eligibility is inverted: eligible=true emits hasExpiredEntitlements=false, and
            // ineligible emits true.
            val decisionEligibility = mapOf(DECISION_HAS_EXPIRED_ENTITLEMENTS to !eligible)
            engine.emitDecisions(decisionEligibility)
        }
    }

    companion object {
        /**
         * The keys begin with a literal dollar sign; the backslash only stops Kotlin string
         * templating.
         */
        private const val DECISION_ACCOUNT_CREATED = "\$accountCreated"
        private const val DECISION_USER_CANCEL_LOGIN = "\$userCancelLogin"
        private const val DECISION_ACCOUNT_ON_HOLD = "\$accountOnHold"
        private const val DECISION_HAS_EXPIRED_ENTITLEMENTS = "\$hasExpiredEntitlements"
        private const val DECISION_HAS_IDENTITY = "\$hasIdentity"
        private const val DECISION_INTRO_OFFER = "\$introOffer"
    }
}
