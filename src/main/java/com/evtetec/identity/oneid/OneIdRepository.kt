/*
 * Wraps the callback-based OneID SDK in RxJava Singles and Observables for sign-in, profile
 * update, token lookup, logout and state streams. Every operation starts from oneIdSource, which
 * returns the shared SDK instance and initializes the SDK first when it reports NotInitialized.
 * Successful logins and updates, the SDK's logout callback and the cached initial guest all feed
 * one BehaviorRelay, which the state property unwraps in order. Failures go to a PublishRelay that
 * is read through error. Chains are built lazily, so SDK calls run only when the returned Singles
 * are subscribed.
 */
package com.evtetec.identity.oneid

import android.content.Context
import android.content.res.Configuration
import com.evtetec.extension.rx.justSingle
import com.evtetec.extension.rx.successIfActive
import com.evtetec.id.android.Config
import com.evtetec.id.android.Entitlement
import com.evtetec.id.android.Guest
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.Marketing
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.OneIDListener
import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OptionalConfigs
import com.evtetec.id.android.TokenCallbackData
import com.evtetec.id.android.UpdateProfileCallbackData
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.log.Logs
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.auth.AuthResult
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * The repository wrapper around the OneID SDK to convert the callback pattern into Rx suitable patterns.
 *
 * @param context The context used to initialize the SDK.
 * @param config The data config to customize the OneID client.
 * @param ioScheduler The scheduler on which results are observed.
 */
class OneIdRepository(
    private val context: Context,
    private val config: OneIdConfig,
    private val ioScheduler: Scheduler = Schedulers.io()
) {
    /**
     * Holds Singles of (profile Single, event) pairs rather than plain states, so each value is
     * resolved only when read. It starts with the cached initializer, and as a BehaviorRelay it
     * replays the latest pair to each new subscriber of state.
     */
    private val stateRelay = BehaviorRelay.createDefault(createInitializer())
    /**
     * Failures are published only as they happen, so a subscriber to error sees none from before
     * it subscribed.
     */
    private val errorRelay = PublishRelay.create<Single<AuthResult.Failure<OneIdProfile>>>()
    /**
     * Passed to OneID.initialize. It is declared after stateRelay, which works only because
     * createInitializer builds a lazy chain and reads this field at subscription time, not during
     * construction.
     */
    private val delegate = object : OneIDListener {
        override fun onLogout() {
            // The inner Single reads the swid when a state subscriber reaches this entry, giving a
            // LOGOUT state whose profile carries only the swid; logout() waits for this event.
            stateRelay.accept(
                Single.just(
                    oneIdSource()
                        .map { OneIdProfile(it.swid) } to IdentityEvent.LOGOUT
                )
            )
        }

        override fun onTokenRefreshFailure() {
            Logs.general().message("OneIDListener onTokenRefreshFailure() invoked.")
        }

        override fun onTokenRefreshSuccess() {
            Logs.general().message("OneIDListener onTokenRefreshSuccess() invoked.")
        }
    }

    /**
     * Runs only after a successful first callback: it asks the SDK for the guest again through a
     * second adapter and copies the first result's accountCreated onto the re-fetched data, which
     * would otherwise replace it. Failed results pass through unchanged.
     */
    private fun createFullGuestPayloadTransformer(context: Context): SingleTransformer<GuestCallbackData, GuestCallbackData> {
        return SingleTransformer { identityResult ->
            identityResult.flatMap { initialGuestCallbackData ->
                if (initialGuestCallbackData.success) {
                    val callback = OneIdCallbackAdapter<GuestCallbackData>()

                    oneIdSource()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { oneId ->
                            callback.observable.doOnSubscribe {
                                // getGuest is called in doOnSubscribe on the main thread chosen
                                // above, so the SDK is asked only once the adapter's observable
                                // has a subscriber.
                                oneId.getGuest(
                                    context,
                                    callback,
                                    true
                                )
                            }
                        }
                        .map {
                            // We need to ensure we're passing back the previous GuestCallbackData's accountCreated value
                            it.copy(accountCreated = initialGuestCallbackData.accountCreated)
                        }

                } else {
                    Single.just(initialGuestCallbackData)
                }
            }
        }
    }

    /**
     * Turns the final guest callback into an AuthResult and, as a side effect inside map,
     * publishes the matching state or error, so those relays fire once per subscription of the
     * returned Single.
     */
    private fun createIdentityResultsTransformer(oneId: OneID): SingleTransformer<GuestCallbackData, AuthResult<OneIdProfile>> {
        return SingleTransformer { guestCallback ->
            return@SingleTransformer guestCallback.map {
                when {
                    it.success -> {
                        val profile = it.guest.mapProfile(oneId)
                        // accountCreated is nullable; only an explicit true yields
                        // ACCOUNT_CREATED, and false or null both count as LOGIN.
                        val event = if (it.accountCreated == true) {
                            IdentityEvent.ACCOUNT_CREATED
                        } else {
                            IdentityEvent.LOGIN
                        }
                        stateRelay.accept(Single.fromCallable { Single.just(profile) to event })
                        AuthResult.Success(
                            IdentityState(
                                profile,
                                event
                            )
                        )
                    }
                    else -> {
                        // A failed callback becomes an AuthResult.Failure that is both emitted to
                        // the caller and pushed to error listeners.
                        it.error.mapError().apply {
                            errorRelay.accept(Single.just(this))
                        }
                    }
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The base case OneID value.
     *
     * Cached so that every subscriber receives the same value.
     */
    private fun createInitializer(): Single<Pair<Single<OneIdProfile>, IdentityEvent>> {
        // retry(1) gives the whole lookup one more attempt, and cache shares the resulting pair,
        // or the final error, with every state subscriber. The guest profile inside is read by
        // fromCallable each time that inner Single is subscribed, so it is not fixed at the first
        // read.
        return oneIdSource()
            .subscribeOn(AndroidSchedulers.mainThread()) // Subscribe on the main thread
            .observeOn(ioScheduler) // Deliver data events on the io scheduler
            .map { oneId ->
                Single.fromCallable { oneId.getGuest().mapProfile(oneId) } to IdentityEvent.INITIALIZED
            }.retry(1)
            .cache()

    }

    private fun Context.isNightMode(): Boolean {
        // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES gives true; NO or
        // UNDEFINED give false.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * The base Single for interacting with the OneID SDK.
     *
     * Returns the shared OneID instance, initializing the SDK first if it is not initialized yet.
     */
    private fun oneIdSource(): Single<OneID> {
        // A NotInitialized thrown by OneID.shared() becomes an error so the next step can
        // initialize and ask again. The trailing firstOrError ends the repeated chain with the
        // first OneID instance it yields, or with its error.
        return Single.create<OneID> { emitter ->
            try {
                emitter.successIfActive(OneID.shared())
            } catch (initialized: NotInitialized) {
                emitter.onError(initialized)
            }
        }.onErrorResumeNext { throwable: Throwable ->
            if (throwable is NotInitialized) {
                // Initialization uses the application context rather than the given one. The defer
                // reads shared() only after initialize completes, and retry(1) repeats initialize
                // plus lookup once on failure.
                initializeOneId(config.toSdkConfig(), context.applicationContext)
                    .andThen(Single.defer { Single.just(OneID.shared()) })
                    .retry(1)
            } else {
                // Any other error is passed on unchanged, without initializing.
                Single.error<OneID>(throwable)
            }
        }.toObservable()
            .repeat()
            .firstOrError()
    }

    /**
     * Triggers OneID.initialize only when the returned Completable is subscribed. It completes on
     * the first Ready state or fails on the first PermanentFailure, and intermediate states are
     * ignored.
     */
    private fun initializeOneId(config: Config, context: Context): Completable {
        val callback = OneIdStateCallbackAdapter()
        return callback.states
            .doOnSubscribe {
                OneID.initialize(
                    config,
                    delegate,
                    context,
                    null,
                    callback
                )
            }.filter { it == OneIDState.PermanentFailure || it == OneIDState.Ready }
            .take(1)
            .flatMapCompletable {
                // Initializing and Renewing are removed by the filter above, so their branches are
                // never reached.
                when (it) {
                    OneIDState.Ready -> Completable.complete()
                    OneIDState.PermanentFailure -> Completable.error(
                        OneIdException(
                            "OneID failed to initialize."
                        )
                    )
                    OneIDState.Initializing -> Completable.complete()
                    OneIDState.Renewing -> Completable.complete()
                }
            }.doOnError {
                // Logs the failure and still passes it downstream, where the retry(1) in
                // oneIdSource may try once more.
                Logs.general().error(it)
            }
    }

    /**
     * Creates one callback adapter per call to receive the launchIdentityFlow result. The SDK
     * instance is carried in a pair beside it so the final mapping reads swid and isLoggedIn from
     * that same instance.
     */
    private fun loginOperation(
        requestType: ActivityHolder,
        loginValue: String? = null
    ): Single<AuthResult<OneIdProfile>> {
        val callback = OneIdCallbackAdapter<GuestCallbackData>()
        return oneIdSource()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { oneId ->
                val oneIdResult = oneId to callback.observable.doOnSubscribe {
                    // Launched with the requesting activity and its optional configs only when the
                    // result observable is subscribed, on the main thread chosen above; both
                    // public callers leave loginValue null.
                    oneId.launchIdentityFlow(
                        requestType.activity,
                        loginValue,
                        callback,
                        optionalConfigs(requestType.activity)
                    )
                }

                oneIdResult.justSingle()
            }
            .flatMap { loginMapPair ->
                loginMapPair.second
                    .compose(createFullGuestPayloadTransformer(requestType.activity))
                    .compose(createIdentityResultsTransformer(loginMapPair.first))
            }
    }

    /**
     * Builds per-launch options from the repository config and the activity's theme. Dark display
     * is used when forceDarkMode is set or the activity is in night mode; for example,
     * forceDarkMode false under a night theme still gives true.
     */
    private fun optionalConfigs(context: Context): OptionalConfigs {
        return OptionalConfigs.OptionalConfigsBuilder()
            .displayOptions(
                config.forceDarkMode ||
                        context.isNightMode()
            )
            .reportingValues(
                if (config.oneIdSource.isNullOrBlank()) {
                    // Reporting values are sent only when both oneIdSource and oneIdContext are
                    // non-blank; a set source with a null or blank context still yields an empty
                    // map.
                    emptyMap()
                } else {
                    if (config.oneIdContext.isNullOrBlank()) {
                        emptyMap()
                    } else {
                        mapOf(
                            "context" to config.oneIdContext,
                            "source" to config.oneIdSource
                        )
                    }
                }
            )
            .build()
    }

    /**
     * A null guest yields a profile with only the swid set. Otherwise fields are copied from the
     * guest, with null lists becoming empty and a missing email becoming "".
     */
    private fun Guest?.mapProfile(oneId: OneID): OneIdProfile {
        return if (this == null) {
            OneIdProfile(swid = oneId.swid)
        } else {
            // isFromUnitedStates compares the detected country code with "us" ignoring case, so
            // "US" gives true and a null code gives false.
            OneIdProfile(
                swid = oneId.swid,
                isLoggedIn = oneId.isLoggedIn,
                email = profile?.email.orEmpty(),
                token = s2.orEmpty(),
                entitlements = entitlements?.map { it.mapEntitlement() }.orEmpty(),
                userName = profile?.username,
                isFromUnitedStates = profile?.countryCodeDetected.equals("us", true),
                marketingItems = marketing?.map { it.mapMarketing() }.orEmpty()
            )
        }
    }

    /**
     * Logs the SDK error and maps only the INVALID_STATE and USER_CANCELLED codes to specific
     * reasons. Any other code, or a null error, becomes UNKNOWN with an empty message and no
     * throwable.
     */
    private fun OneIDError?.mapError(): AuthResult.Failure<OneIdProfile> {
        Logs.auth().message("Failure to sign in: $this")
        return AuthResult.Failure(
            reason = when (this?.code) {
                "INVALID_STATE" -> FailureReason.INVALID_STATE
                "USER_CANCELLED" -> FailureReason.USER_CANCELLED
                else -> FailureReason.UNKNOWN
            },
            message = this?.message.orEmpty(),
            throwable = this?.throwable
        )
    }

    /**
     * A missing source name becomes an empty string; productId is copied as is.
     */
    private fun Entitlement.mapEntitlement(): OneIdEntitlement {
        return OneIdEntitlement(
            sourceName = this.digitalAssetSourceName
                ?: "",
            id = this.productId
        )
    }

    private fun Marketing.mapMarketing(): OneIdMarketing {
        // Passes the four marketing fields in constructor order.
        return OneIdMarketing(code, status, subscribed, textID)
    }

    /**
     * Login through the OneID SDK and propagate observable events.
     */
    fun signIn(requestType: ActivityHolder): Single<AuthResult<OneIdProfile>> {
        return loginOperation(requestType)
    }

    /**
     * Launch the OneID identity flow and propagate observable events.
     */
    fun launchIdentityFlow(requestType: ActivityHolder): Single<AuthResult<OneIdProfile>> {
        // Builds exactly the same chain as signIn; both launch the identity flow without a login
        // value.
        return loginOperation(requestType)
    }

    /**
     * Retrieve the current state of the OneID SDK on change.
     */
    val state: Observable<IdentityState<OneIdProfile>>
        get() {
            // The first concatMapSingle resolves each relay entry into its pair and the second
            // resolves the profile, both in order, so a slow profile lookup delays later states.
            // Each read of this property builds a new Observable, and an error from either Single
            // ends it.
            return stateRelay.concatMapSingle { it }.concatMapSingle { (profileSingle, identityEvent) ->
                profileSingle.map { profile ->
                    IdentityState(profile, identityEvent)
                }
            }
        }

    /**
     * Retrieve errors as they happen.
     */
    val error: Observable<AuthResult.Failure<OneIdProfile>>
        get() {
            // Each subscriber gets only failures published after it subscribed.
            return errorRelay.concatMapSingle { it }
        }

    /**
     * The guest's swid, as the OneID SDK holds it.
     */
    val swid: Single<String>
        get() = oneIdSource().map { it.swid }

    /**
     * Retrieve the id token from the OneID SDK.
     */
    val idToken: Single<String?>
        get() {
            // A new adapter is made per property read. getToken runs on ioScheduler because the
            // inner observable is subscribed after observeOn.
            val callback = OneIdCallbackAdapter<TokenCallbackData>()
            return oneIdSource()
                .observeOn(ioScheduler)
                .flatMap { oneId ->
                    callback.observable
                        .doOnSubscribe { oneId.getToken(callback) }
                }
                .flatMap {
                    // Success requires a non-blank idToken. A successful callback with a blank
                    // token still fails, with the SDK's throwable if present and otherwise a plain
                    // IOException.
                    if (it.success && !it.token?.idToken.isNullOrBlank()) {
                        Single.just(it.token?.idToken)
                    } else {
                        Single.error<String?>(it.error?.throwable ?: IOException())
                    }
                }
        }

    /**
     * Log out of the OneID SDK.
     *
     * @return a single that emits the first state with a [IdentityEvent.LOGOUT] event
     */
    fun logout(): Single<AuthResult<OneIdProfile>> {
        // Subscribes to state and calls oneId.logout() from that subscription. It then completes
        // with the first LOGOUT state, which onLogout pushes into the relay.
        return oneIdSource()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { oneId ->
                state
                    .filter { it.event == IdentityEvent.LOGOUT }
                    .map { AuthResult.Success(it) }
                    .firstOrError()
                    .doOnSubscribe { oneId.logout() }
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Allow updating profile details from internally.
     *
     * @param requestType the requesting activity
     * @return the observable result of updating the profile
     */
    fun update(requestType: ActivityHolder): Single<AuthResult<OneIdProfile>> {
        // One adapter per call receives the launchProfile result, and the profile screen is
        // launched on the main thread once subscribed.
        val callback = OneIdCallbackAdapter<UpdateProfileCallbackData>()
        return oneIdSource()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { oneId ->
                val loginMap = callback.observable.doOnSubscribe {
                    oneId.launchProfile(
                        requestType.activity,
                        callback,
                        optionalConfigs(requestType.activity)
                    )
                }

                // Works like createIdentityResultsTransformer but always reports ACCOUNT_UPDATED
                // and skips the second guest fetch. The relays are updated inside map, once per
                // subscription.
                loginMap.map {
                    if (it.success) {
                        val profile = it.guest.mapProfile(oneId)
                        val event = IdentityEvent.ACCOUNT_UPDATED
                        stateRelay.accept(Single.fromCallable { Single.just(profile) to event })
                        AuthResult.Success(
                            IdentityState(
                                profile,
                                event
                            )
                        )
                    } else {
                        it.error.mapError().apply {
                            errorRelay.accept(Single.just(this))
                        }
                    }
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }
}
