/*
 * Keeps a session token for the app, obtained from a session service and held both in preferences
 * under one key and in a relay that replays the latest value. The token comes from creating a
 * session with the current identity (an identity token when logged in, otherwise a device account)
 * or from registering purchase receipts against an existing token. Three subscriptions started at
 * construction restore the stored token, react to login, account creation and logout, and register
 * owned purchases. Every new token passes through saveToken, so the relay and the stored
 * preference stay in step. A failed migration of a stale token on login is published as a
 * logged-out auth state.
 */
package com.evtetec.identity.dtci

import android.util.Base64
import app.token.AuthState
import app.token.TokenStore
import app.token.TokenValidator
import app.purchase.CuentoPurchase
import com.evtetec.api.session.data.DtciReceiptType
import com.evtetec.api.session.data.DtciSessionAccount
import com.evtetec.api.session.data.DtciSessionAccountOrigin
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionReceipt
import com.evtetec.api.session.data.DtciSessionReceiptDetail
import com.evtetec.api.session.data.DtciSessionRegisterBody
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger2
import com.evtetec.purchase.PurchaseRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.endpoint.SessionSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import app.android.PreferenceStore
import session.api.DtciSessionService
import session.api.SessionTokenRefreshService
import java.util.Date

/**
 * By default, whether an old token needs migrating is decided by an EntitlementTokenFilter built
 * from the same configuration.
 */
class DtciTokenRepository(
        private val sessionApi: DtciSessionService,
        private val migrateApi: SessionTokenRefreshService,
        private val oneIdRepository: OneIdRepository,
        private val purchaseRepository: PurchaseRepository,
        private val endpointRepository: SessionSource,
        private val preferenceRepository: PreferenceStore,
        private val configuration: DtciTokenRepositoryConfiguration,
        private val tokenMigrationPredicate: TokenValidator = EntitlementTokenFilter(configuration)
) : TokenStore {

    /**
     * Only migrate pushes into this subject, and only AuthState.LoggedOut after a failed migration
     * call.
     */
    private val authStateSubject = PublishSubject.create<AuthState>()

    // only last token and future ones
    private val tokenRelay = BehaviorRelay.create<String>()

    // all events
    private val eventRelay = PublishRelay.create<ImageAsset>()

    /**
     * Holds the three init subscriptions and every fire-and-forget preference write made by
     * saveToken.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds the request body from the first identity state and creates a session, retrying the
     * call twice. On failure it reports the error with an empty purchase set and emits an empty
     * string, which is then saved like any token. share() lets concurrent subscribers reuse one
     * request, but a subscription after completion starts a new one.
     */
    private val tokenStream: Observable<String> = oneIdRepository.state
            .firstOrError()
            .compose(createRequestBodyTransformer())
            .flatMap { body ->
                endpointRepository.createAuthSession()
                        .flatMap { url -> sessionApi.createSession(url, body).retry(2) }
                        .map { it.token }
                        .doOnError { purchaseRepository.onPurchasesFailed(emptySet(), it) }
                        .onErrorResumeNext { Single.just("") }
            }
            .doOnSuccess { saveToken(it) }
            .toObservable()
            .share()

    /**
     * The first block reuses a stored token only if it decodes and is not expired. Otherwise it
     * requests a new one through tokenStream, whose result is saved by its doOnSuccess.
     */
    init {

        // Initialize preferences
        preferenceRepository.getString(KEY_NETWORK_TOKEN, null)
                .filter { nonExpiredToken -> !isTokenExpired(nonExpiredToken) }
                .doOnSuccess { token -> tokenRelay.accept(token) }
                .toObservable()
                .switchIfEmpty(tokenStream)
                .subscribe()
                .addTo(disposables)

        // Identity event handling
        oneIdRepository.state
                .flatMapSingle { (_, event) ->
                    preferenceRepository.getString(KEY_NETWORK_TOKEN, "")
                            .toSingle("")
                            .map { event to it }
                }
                .flatMap { (event, oldToken) ->
                    val obs: Observable<Set<CuentoPurchase>> = when (event) {
                        // For login and account creation, only the current set of owned purchases
                        // is taken, defaulting to empty when none has been emitted.
                        IdentityEvent.ACCOUNT_CREATED, IdentityEvent.LOGIN -> purchaseRepository.getOwnedPurchases()
                                .first(emptySet())
                                .toObservable()
                        // Logout wipes the stored token before anything else, so the device
                        // account is then derived from the configured device id.
                        IdentityEvent.LOGOUT -> clear().andThen(
                                if (configuration.allowAnonymousRegistration()) {
                                    // With anonymous registration allowed, purchases are
                                    // registered again for the logged-out session.
                                    purchaseRepository.getOwnedPurchases().first(emptySet()).toObservable()
                                } else {
                                    Observable.just(emptySet<CuentoPurchase>())
                                }
                        )
                        else -> Observable.empty()
                    }
                    // With purchases, a forced registration creates a fresh token that carries
                    // their receipts. If registration fails, its empty result falls back to a
                    // plain session.
                    obs.flatMap { purchases ->
                        if (purchases.isNotEmpty()) {
                            registerPurchases(purchases.distinctBy { it.sku }.toSet(), true)
                                    .toObservable()
                                    .switchIfEmpty(tokenStream)
                        } else {
                            tokenStream
                        }
                    }.flatMapSingle { newToken ->
                        val migration = if (event == IdentityEvent.LOGIN || event == IdentityEvent.ACCOUNT_CREATED) {
                            // The token read before the event is compared with the predicate, so
                            // only a stale pre-login token is carried over to the new session.
                            if (tokenMigrationPredicate.isStaleToken(oldToken)) {
                                migrate(newToken, oldToken)
                            } else {
                                Completable.complete()
                            }
                        } else {
                            Completable.complete()
                        }
                        // migrate swallows its own errors, so the event and new token are always
                        // emitted after it finishes.
                        migration.andThen(Single.just(ImageAsset(newToken, event)))
                    }
                }
                .subscribe { saveToken(it.token); eventRelay.accept(it) }
                .addTo(disposables)

        // Purchases stream
        purchaseRepository.getOwnedPurchases()
                .let { if (!configuration.restorePurchasesOnLogout) it.take(1) else it }
                .filter(Set<CuentoPurchase>::isNotEmpty)
                .flatMapMaybe { purchases ->
                    oneIdRepository.state.firstOrError()
                            .filter { it.profile.isLoggedIn || configuration.automaticRestoreWithLocalPurchase() }
                            .doOnError { Logger2.error().log(it, "Purchases Registration Check error") }
                            .onErrorResumeNext(Maybe.empty())
                            .map { purchases.distinctBy { it.sku }.toSet() }
                }
                .flatMapMaybe { registerPurchases(it) }
                .subscribe { saveToken(it) }
                .addTo(disposables)
    }

    /**
     * Each subscription subscribes to the shared stream and may therefore start a new session
     * request.
     */
    override fun tokenFlow(): Single<String> = Single.fromObservable(tokenStream)

    /**
     * The BehaviorRelay replays the latest token to new subscribers. distinctUntilChanged hides
     * repeated saves of the same value.
     */
    override fun refreshTokenFlow(): Observable<String> = tokenRelay.hide().distinctUntilChanged()

    override fun authStateFlow(): Observable<AuthState> = authStateSubject.hide()

    /**
     * The relay is only set to empty after the preference write completes.
     */
    override fun clear(): Completable = preferenceRepository.putString(KEY_NETWORK_TOKEN, "", true)
            .doOnComplete { tokenRelay.accept("") }

    /**
     * The relay updates at once, while the preference write runs in the background and is not
     * awaited.
     */
    private fun saveToken(token: String) {
        tokenRelay.accept(token)
        preferenceRepository.putString(KEY_NETWORK_TOKEN, token)
                .subscribe()
                .addTo(disposables)
    }

    /**
     * The decoded expiry is in seconds and compared with milliseconds, for example expires
     * 1700000000 becomes 1700000000000 ms. A token that fails to decode or has no expiry counts as
     * expired.
     */
    private fun isTokenExpired(encryptedToken: String) =
            configuration.tokenParser.decode(encryptedToken, { Logger2.error().log(it, "Error while decoding token") }, { Logger2.error().log(it, "Json entitlement error") })
                    ?.expires?.let { it * 1000 < Date().time } ?: true

    /**
     * Produces one receipt per purchase, duplicates included unless the caller removed them by
     * sku.
     */
    private fun buildReceipts(purchases: Set<CuentoPurchase>) = purchases.map {
        val signature = it.signature
        // The order string is Base64 encoded without line breaks.
        val receipt = it.order.toByteArray().let { receiptBytes -> Base64.encodeToString(receiptBytes, Base64.NO_WRAP) }
        val platform = "google"
        val purchaseType = if (it.subscription) DtciReceiptType.SUBSCRIPTION else DtciReceiptType.ONE_TIME_PURCHASE
        DtciSessionReceipt(platform, DtciSessionReceiptDetail(receipt, signature, purchaseType))
    }

    /**
     * The device account id is decrypted from the stored token when possible. It falls back to the
     * configured device id when decryption returns null or no token is stored.
     */
    private fun fetchDeviceAuth(): Single<DtciSessionAccount> = preferenceRepository.getString(KEY_NETWORK_TOKEN, null)
            .map { currentToken ->
                configuration.deviceAuthenticationIdProvider.decrypt(currentToken) ?: configuration.deviceId
            }
            .defaultIfEmpty(configuration.deviceId)
            .map { deviceAuthId ->
                Logger2.debug().log("Device authentication ID is $deviceAuthId")
                DtciSessionAccount(deviceAuthId, DtciSessionAccountOrigin.DEVICE)
            }
            .toSingle()

    private fun createRequestBodyTransformer() = SingleTransformer<IdentityState<OneIdProfile>, DtciSessionCreateBody> { upstream ->
        upstream.flatMap {
            if (it.profile.isLoggedIn) {
                // If the identity token cannot be fetched, the session is created with the device
                // account instead.
                oneIdRepository.idToken.map { oneIdToken ->
                    DtciSessionAccount(oneIdToken, DtciSessionAccountOrigin.ONE_ID)
                }.onErrorResumeNext { fetchDeviceAuth() }
            } else {
                fetchDeviceAuth()
            }
        }.map { DtciSessionCreateBody(it) }
    }

    /**
     * Sends the new token as a Bearer credential together with the old token. Any error emits
     * LoggedOut and then completes normally.
     */
    private fun migrate(newToken: String, oldToken: String): Completable = endpointRepository.fetchMigratePreferences()
            .flatMapCompletable { source ->
                migrateApi.refreshSessionToken(source, "Bearer $newToken", oldToken)
            }
            .doOnError {
                authStateSubject.onNext(AuthState.LoggedOut)
            }
            .onErrorComplete()

    /**
     * Reuses the current relay token unless it is blank or forceRefresh is set, in which case a
     * new session is created first. firstOrError waits until the relay holds a value. Success
     * marks the purchases as updated. Failure reports them as failed and yields an empty Maybe, so
     * callers see no token.
     */
    private fun registerPurchases(purchases: Set<CuentoPurchase>, forceRefresh: Boolean = false): Maybe<String> = refreshTokenFlow().firstOrError()
            .filter { it.isNotBlank() && !forceRefresh }
            .switchIfEmpty(tokenFlow())
            .map { token ->
                DtciSessionRegisterBody(token, buildReceipts(purchases))
            }.flatMapMaybe { registerBody ->
                endpointRepository.registerAuthSession()
                        .flatMap { url -> sessionApi.registerSession(url, registerBody).retry(2) }
                        .toMaybe()
            }.doOnError {
                purchaseRepository.onPurchasesFailed(purchases, it)
            }.doOnSuccess {
                purchaseRepository.onPurchasesUpdated(purchases)
            }.onErrorResumeNext(Maybe.empty())
            .map { it.token }

    companion object {
        /**
         * The single preference key that holds the current token; writing an empty string to it is
         * how the token is cleared.
         */
        private const val KEY_NETWORK_TOKEN = "NETWORK_TOKEN"
    }
}
