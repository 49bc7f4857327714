/*
 * Turns each view state from the commerce container screen into a stream of view intents, as an
 * MVI processor. A container is either loaded by a paywall check chosen from the onboarding type
 * or taken as given. initializeContainer then stores it as shared state, starts a fresh purchase
 * summary, emits an Initialize intent and subscribes to the event mapper's navigation stream,
 * which handleScreenEvent turns into further intents. Many handlers also change decision engine
 * values or its local context and send telemetry through the courier. Restore matching depends on
 * a Restore navigation filling pendingRestoreSkus before ActivatedPurchases or RestoredPurchases
 * states arrive, and most routing and dismissal branches depend on whether the last initialized
 * container has a paywall.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.PaywallChecker
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallContentAction.BrandedOnboarding
import com.evtetec.commerce.PaywallContentAction.Article
import com.evtetec.commerce.PaywallContentAction.Gallery
import com.evtetec.commerce.PaywallContentAction.Generic
import com.evtetec.commerce.PaywallContentAction.Interactive
import com.evtetec.commerce.PaywallContentAction.Library
import com.evtetec.commerce.PaywallContentAction.LinkPrintSubscription
import com.evtetec.commerce.PaywallContentAction.Magazine
import com.evtetec.commerce.PaywallContentAction.Onboarding
import com.evtetec.commerce.PaywallContentAction.Photo
import com.evtetec.commerce.PaywallContentAction.Reboarding
import com.evtetec.commerce.PaywallContentAction.Roadblock
import com.evtetec.commerce.PaywallContentAction.Settings
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceArguments.OnboardingType
import com.evtetec.commerce.container.DecisionEventSource
import com.evtetec.commerce.container.view.CommerceContainerState as ViewState
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justObservable
import com.evtetec.log.Logger2
import com.evtetec.mvi.MviProcessor
import com.evtetec.purchase.CommerceSummaryBuilder
import com.evtetec.purchase.PaywallConfigBuilder
import com.evtetec.purchase.PurchaseErrorTelxEvent
import com.evtetec.purchase.PurchaseFlowEvent
import com.evtetec.purchase.PurchaseInitializationFailedEvent
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseRestoreErrorEvent
import com.evtetec.purchase.StoreProduct
import app.deeplink4.DecisionEngine
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import io.reactivex.Single
import container.CommerceContainer
import galteno.ProblemEvent
import retrofit2.HttpException
import app.telemetry2.NoOpTelx
import app.token.TokenStore
import io.reactivex.rxkotlin.addTo

/**
 * Processes [ViewState]s and produces new [ViewIntent]s.
 * This paradigm is known as MVI, or Model-View-Intent.
 * There is a single input and a single output.
 */
class CommerceContainerResultFactory constructor(
    private val decisionEngine: DecisionEngine,
    private val entitlementRepository: EntitlementSet<*>,
    private val eventMapper: DecisionEventSource,
    private val paywallRepository: PaywallChecker,
    private val tokenRepository: TokenStore,
    private val courier: SendingCourier,
    private val commerceContextBuilder: PaywallConfigBuilder,
    private val introductoryOffer: Observable<Boolean>,
    private val existingPurchase: Single<Boolean>
) : MviProcessor<ViewState, ViewIntent> {

    /**
     * The container last passed to initializeContainer; while it is null, every hasPaywall check
     * reads as false.
     */
    private var container: CommerceContainer? = null
    /**
     * Recreated for each container and filled with product, sku, purchase, restore and login
     * details; dismiss builds and sends it. Before any container is shown it is null, so every ?.
     * call on it does nothing.
     */
    private var purchaseTracker: CommerceSummaryBuilder? = null
    /**
     * SKUs requested by a Restore navigation that no incoming purchase has matched yet;
     * getSkusToRestore intersects purchases with this set. It is cleared on activation, on a
     * restore result with no match, and on a commerce error while it is non-empty.
     */
    private val pendingRestoreSkus: MutableSet<String> = mutableSetOf()
    /**
     * Accumulates every activated purchase set; it is only added to in this class.
     */
    private val activatedPurchases: MutableSet<PurchaseRecord> = mutableSetOf()
    /**
     * Holds the current container's screen-event subscription and token-refresh subscriptions;
     * clear() in initializeContainer disposes them all.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Receives a [ViewState] from the view and returns the [ViewIntent]s it results in
     * @param intent: ViewState produced by the view
     * @return Observable of ViewIntent
     */
    override fun process(intent: ViewState): Observable<ViewIntent> {
        // Each state goes to exactly one handler; many handlers return an empty stream, so the
        // state only has side effects such as decision engine updates.
        return when (intent) {
            is ViewState.Initialize -> handleInitialize(intent)
            is ViewState.RetryArguments -> initializeArguments(intent.arguments)
            is ViewState.Start -> onRestoreSkipped()
            is ViewState.Empty2 -> Observable.just(ViewIntent.Resume)
            is ViewState.Route -> if (container?.hasPaywall == true) {
                // In a paywall container, routing records the visit on a copy of the decision
                // engine and yields NewContainer; otherwise it is recorded in place. screenId must
                // be non-null, or !! throws.
                routeOnboardingScreen(intent.screenId!!)
            } else {
                routeToScreen(intent.screenId!!)
            }
            is ViewState.NewContainer -> initializeContainer(intent.commerceContainer)

            // Initial dismisses the view unless the current container has a paywall, in which case
            // nothing is emitted.
            ViewState.Initial -> emptyIfPaywall(dismiss())
            // The decision engine is disabled before Cancel is emitted.
            ViewState.Cancelled -> onClose()

            is ViewState.AvailableProducts -> updateAvailableProducts(intent.availableProducts)
            is ViewState.Error -> handleCommerceError(intent)
            is ViewState.ActivationError -> handleActivationError(intent)
            is ViewState.ActivatedPurchases -> onActivatedPurchases(intent.purchases)
            is ViewState.PurchaseSuccess -> onPurchasesUpdated(intent.purchases)
            is ViewState.Pending -> fetchToken().flatMapObservable { Observable.empty<ViewIntent>() }

            is ViewState.RedeemCodeForProduct -> ViewIntent.RedeemCodeForProduct(intent.product).justObservable()

            // restore purchases
            is ViewState.RestoredPurchases -> onRestoreResult(intent.purchases)

            is ViewState.Idle -> Observable.just(ViewIntent.Close)
            is ViewState.ConfirmPurchaseFound -> onPurchasedSubscription()
            is ViewState.DismissPurchaseFoundDialog -> ViewIntent.DismissPurchaseFoundDialog.justObservable()

            is ViewState.ContextUpdate -> applyStateUpdates(intent.updates)

            is ViewState.Close -> Observable.empty()
        }
    }

    /**
     * Initializes the container. Optionally accepts [CommerceContainer] or [CommerceArguments]
     * @param action: [ViewState.Initialize] action to initialize [CommerceContainer]
     */
    private fun handleInitialize(action: ViewState.Initialize): Observable<ViewIntent> {
        // Sent before any branch, so every Initialize state produces one event, even one that ends
        // in a dismiss.
        courier.send(NoOpTelx)

        // Arguments win when both arguments and a container are set.
        return when {
            // load a container for the given arguments
            action.arguments != null -> initializeArguments(action.arguments)

            // use the given container
            action.commerceContainer != null -> initializeContainer(action.commerceContainer)

            // nothing to show, dismiss
            else -> emptyIfPaywall(dismiss())
        }
    }

    /**
     * Loads a new [CommerceContainer] for the given arguments
     * @param commerceArguments: Arguments used to load the container
     * @return Observable of ViewIntent
     */
    private fun initializeArguments(commerceArguments: CommerceArguments): Observable<ViewIntent> {
        // Each onboarding type maps to one paywall content action. BrandedOnboarding and
        // OnboardingVariantI use onboarding(), which checks without repository arguments and
        // reports initialization failures separately; the other types use fetchPaywall, which
        // passes the repository arguments to the check.
        val observable: Observable<ViewIntent> = when (val type = commerceArguments.type) {

            is OnboardingType.BrandedOnboarding -> onboarding(commerceArguments, BrandedOnboarding(type.brand))

            OnboardingType.PlainOnboarding -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Article, it) }

            OnboardingType.OnboardingVariantC -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Gallery, it) }
            OnboardingType.OnboardingVariantD -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Generic, it) }
            OnboardingType.OnboardingVariantE -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Interactive, it) }
            OnboardingType.OnboardingVariantF -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Library, it) }
            OnboardingType.OnboardingVariantG -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(LinkPrintSubscription, it) }
            OnboardingType.OnboardingVariantH -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Magazine, it) }
            OnboardingType.OnboardingVariantI -> onboarding(commerceArguments, Onboarding)
            OnboardingType.OnboardingVariantJ -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Photo, it) }
            OnboardingType.OnboardingVariantK -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Reboarding, it) }
            OnboardingType.OnboardingVariantL -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Roadblock, it) }
            OnboardingType.OnboardingVariantM -> fetchPaywall(commerceArguments) { paywallRepository.checkPaywall(Settings, it) }
        }
        // Runs when the stream is built, before anything subscribes, so the config builder gets
        // the repository id even if the paywall check later fails.
        commerceContextBuilder.setText(commerceArguments.repositoryArguments.id)
        return observable
    }

    /**
     * Runs the given check and shows the returned container. Any error, whether from the check or
     * from the container's intent stream, is sent as a ProblemEvent and replaced by one LoadError
     * carrying the original arguments; a RetryArguments state leads back to initializeArguments.
     */
    private fun fetchPaywall(
        commerceArguments: CommerceArguments,
        checkPaywall: (PaywallRepositoryArguments) -> Single<CommerceContainer>,
    ): Observable<ViewIntent> {
        return checkPaywall(commerceArguments.repositoryArguments)
            .flatMapObservable { container ->
                initializeContainer(container)
            }
            .doOnError {
                courier.send(ProblemEvent(it))
            }
            .onErrorReturn {
                // onErrorReturn emits this single intent and then completes, so screen events stop
                // after an error.
                ViewIntent.LoadError(commerceArguments)
            }
    }

    /**
     * Shows the given container and starts listening to its screen events
     * @param instance: Initial container
     */
    private fun initializeContainer(instance: CommerceContainer): Observable<ViewIntent> {
        // A new tracker per container, so summary details gathered for an earlier container are
        // dropped.
        purchaseTracker = CommerceSummaryBuilder()
            .setPreviousPage(instance.commerceAnalytics.startLocation)
        // Disposes the previous container's screen-event and token subscriptions before the new
        // stream subscribes.
        disposables.clear()
        container = instance
        // Falls back to the last screen when none matches initialScreenId; last() throws if the
        // container has no screens.
        val currentScreen = instance.screens.firstOrNull { it.id == instance.initialScreenId }
            ?: instance.screens.last()
        // Page number is looked up by screen id in the table of contents; a screen with no entry
        // gets 0.
        val pageNumber: Int = instance.tableOfContents[currentScreen.id] ?: 0

        val initialize: Observable<ViewIntent> = Observable.just(ViewIntent.Initialize(instance, currentScreen, pageNumber, eventMapper))

        // Every navigation event from the event mapper is logged and mapped to intents. The merged
        // completable records the initial screen's visit when the stream is subscribed.
        val screenEvents: Observable<ViewIntent> = eventMapper.screenState
            .flatMap { eventAction ->
                Logger2.debug().log("CommerceContainerResultFactory: screen action received from eventMapper - $eventAction")
                handleScreenEvent(eventAction)
            }
            .mergeWith(
                io.reactivex.Completable.fromAction {
                    // Because concatWith subscribes here only after initialize completes, the
                    // visit is recorded after the Initialize intent is emitted.
                    logScreenVisit(instance, currentScreen)
                }
            )

        // Initialize comes first, then screen events. The screen-event Disposable goes into
        // disposables so the next initializeContainer cuts it off, and disposing the returned
        // stream disposes the event mapper.
        return initialize
            .concatWith(screenEvents.doOnSubscribe { disposables.add(it) })
            .doOnDispose { eventMapper.dispose() }
    }

    /**
     * Loads the container's decisions into the engine first, then records the current screen under
     * the visited-screens key.
     */
    private fun logScreenVisit(
        instance: CommerceContainer,
        currentScreen: Screen2
    ) {
        decisionEngine.setDecisions(instance.decisions)
        decisionEngine.putValue(SCREEN_VISITED, currentScreen.id)
    }

    /**
     * Maps one navigation event to intents; navigation types not listed produce an empty stream.
     */
    private fun handleScreenEvent(action: ScreenNavigation): Observable<ViewIntent> {
        return when (action) {

            is ScreenNavigation.Purchase -> purchase(action.sku)
            is ScreenNavigation.RedeemCode -> onRefreshRequested()
            is ScreenNavigation.ContextUpdate -> applyStateUpdates(action.updates)

            is ScreenNavigation.Login -> finishOnboarding()
            is ScreenNavigation.Register -> onRegister()

            is ScreenNavigation.Exit -> emptyIfPaywall(dismiss(action.tag))
            is ScreenNavigation.Reset -> onDismissPurchase()

            // restore purchases
            is ScreenNavigation.Restore -> onRestoreRequested(action.skus)

            // routing flow
            is ScreenNavigation.Route -> if (container?.hasPaywall == true) {
                routeOnboardingScreen(action.screenId)
            } else {
                routeToScreen(action.screenId)
            }

            is ScreenNavigation.ExternalUrl -> openUrl(action.url)

            else -> Observable.empty()
        }
    }

    /**
     * Drops [result] while the current container has a paywall
     */
    private fun emptyIfPaywall(result: Observable<ViewIntent>): Observable<ViewIntent> {
        // A null container counts as having no paywall, so the result passes through.
        return if (container?.hasPaywall == true) {
            Observable.empty()
        } else {
            result
        }
    }

    /**
     * Handles the RedeemCode navigation by popping the local context before asking the view to
     * redeem a code.
     */
    private fun onRefreshRequested(): Observable<ViewIntent> {
        decisionEngine.popLocalContext()

        return ViewIntent.RedeemCode.justObservable()
    }

    /**
     * Reads the entitlement state and dismisses the container
     */
    private fun dismiss(tag: String? = null): Observable<ViewIntent> {
        // When the container asks for it, the token is fetched with one retry; a second failure is
        // swallowed, so the dismiss still happens. The token value itself is discarded.
        val closeAction = if (container?.refreshEntitlementsOnDismissal == true) {
            fetchToken()
                .retry(1L)
                .ignoreElement()
                .onErrorComplete()
        } else {
            io.reactivex.Completable.complete()
        }

        // After the optional token fetch, the loaded entitlement state is wrapped in Dismiss, with
        // the tag only when it is neither null nor empty. On success the purchase summary, if a
        // tracker exists, is built and sent once.
        return closeAction
            .andThen(entitlementRepository.loadedState())
            .map<ViewIntent> { isEntitled ->
                if (tag.isNullOrEmpty()) {
                    ViewIntent.Dismiss(isEntitled)
                } else {
                    ViewIntent.Dismiss(isEntitled, tag)
                }
            }
            .doOnSuccess {
                purchaseTracker?.build()?.let { courier.send(it) }
            }
            .toObservable()
    }

    /**
     * A Login navigation pops the local context and marks a login in the summary before Done.
     */
    private fun finishOnboarding(): Observable<ViewIntent> {
        decisionEngine.popLocalContext()
        purchaseTracker?.markOneIdLogin()
        return Observable.just(ViewIntent.Done)
    }

    /**
     * Same load-and-show flow as fetchPaywall, but checkPaywall gets only the content action. A
     * failure sends both a ProblemEvent and a PurchaseInitializationFailedEvent, then emits
     * LoadError with the given arguments.
     */
    private fun onboarding(
        commerceParams: CommerceArguments,
        action: PaywallContentAction
    ): Observable<ViewIntent> {
        return paywallRepository.checkPaywall(action)
            .flatMapObservable { response ->
                initializeContainer(response)
            }
            .doOnError {
                courier.send(ProblemEvent(it))
                courier.send(
                    PurchaseInitializationFailedEvent(it)
                )
            }
            .onErrorReturn {
                ViewIntent.LoadError(commerceParams)
            }
    }

    private fun routeToScreen(
        nextScreen: String
    ): Observable<ViewIntent> {
        // putValue with false as the third argument returns a Boolean; only when it returns true
        // is a Route emitted, otherwise nothing.
        return if (decisionEngine.putValue(SCREEN_VISITED, nextScreen, false)) {
            // take(1) ends the stream after the first eligibility value, so each call gives at
            // most one Route; if introductoryOffer never emits, no Route is produced.
            val observable: Observable<ViewIntent> = introductoryOffer
                .take(1L)
                .map { isEligibleOffer ->
                    ViewIntent.Route(nextScreen, isEligibleOffer)
                }

            observable
        } else {
            Observable.empty()
        }
    }

    /**
     * Routes the container to the next screen
     */
    private fun routeOnboardingScreen(nextScreen: String): Observable<ViewIntent> {
        // The visit is written to a copy, not the live engine. On success the live engine's local
        // context is popped and pushed again, and the copy's local context goes to the view with
        // the screen id.
        val copy = decisionEngine.copy()

        return if (copy.putValue(SCREEN_VISITED, nextScreen, false)) {
            decisionEngine.popLocalContext()
            decisionEngine.pushLocalContext()
            Observable.just(ViewIntent.NewContainer(copy.getLocalContext(), nextScreen))
        } else {
            Observable.empty()
        }
    }

    /**
     * A Reset navigation pops the local context before emitting Reset.
     */
    private fun onDismissPurchase(): Observable<ViewIntent> {
        decisionEngine.popLocalContext()
        return Observable.just(ViewIntent.Reset)
    }

    /**
     * Register resets the local context and disables the engine; a later Start state re-enables it
     * only for paywall containers.
     */
    private fun onRegister(): Observable<ViewIntent> {
        decisionEngine.resetLocalContext()
        decisionEngine.disable()
        return Observable.just(ViewIntent.Register)
    }

    /**
     * Confirming the found-purchase dialog records the subscription flag and closes the view.
     */
    private fun onPurchasedSubscription(): Observable<ViewIntent> {
        decisionEngine.putValue(PURCHASED_SUBSCRIPTION, true)
        return Observable.just(ViewIntent.Close)
    }

    /**
     * Three separate updates mark the user as subscribed, not a former subscriber and not eligible
     * for the intro offer, before the purchases go to the view.
     */
    private fun onPurchasesUpdated(purchases: Set<PurchaseRecord>): Observable<ViewIntent> {
        decisionEngine.updateValues(mapOf(PURCHASED_SUBSCRIPTION to true))
        decisionEngine.updateValues(mapOf(IS_FORMER_SUBSCRIBER to false))
        decisionEngine.updateValues(mapOf(IS_ELIGIBLE_OFFER to false))
        return Observable.just(ViewIntent.PurchaseSuccess(purchases))
    }

    /**
     * Records the purchases and finds which of them a pending restore asked for. A token refresh
     * starts in every case, sending an activated event per emission, and is tied to disposables.
     * Example: pending {a, b} and purchases with skus a and c give RestoredPurchases with only the
     * a purchase, then onRestoreComplete.
     */
    private fun onActivatedPurchases(purchases: Set<PurchaseRecord>): Observable<ViewIntent> {
        activatedPurchases.addAll(purchases)
        val skusToRestore = getSkusToRestore(purchases)
        // Must follow getSkusToRestore, since the intersection reads this set; afterwards later
        // results no longer match.
        pendingRestoreSkus.clear()
        val subscription = tokenRepository.refreshTokenFlow()
            .doOnNext { courier.send(PurchaseFlowEvent(RESTORE_ACTIVATED, true)) }
            .subscribe()
        subscription.addTo(disposables)
        return if (skusToRestore.isNotEmpty()) {
            val restoredPurchases = purchases.filter { purchase -> skusToRestore.contains(purchase.sku) }.toSet()
            // doOnComplete runs after the single intent is emitted, sending the restore success
            // event and setting the restore flag.
            Observable.just<ViewIntent>(ViewIntent.RestoredPurchases(restoredPurchases))
                .doOnComplete { onRestoreComplete() }
        } else {
            Observable.empty()
        }
    }

    private fun onRestoreComplete() {
        courier.send(PurchaseFlowEvent(RESTORE_NAME, true))
        decisionEngine.putValue(RESTORE_SUCCESS, true)
    }

    /**
     * Remembers the requested SKUs for later matching, pops the local context, sends a restore
     * start event and marks a restore in the summary.
     */
    private fun onRestoreRequested(skus: Set<String>): Observable<ViewIntent> {
        pendingRestoreSkus.addAll(skus)
        decisionEngine.popLocalContext()
        courier.send(PurchaseFlowEvent(RESTORE_NAME))
        purchaseTracker?.markRestore()
        return Observable.just(ViewIntent.Restore)
    }

    /**
     * When no restored purchase matches a pending SKU, the pending set is cleared and an empty
     * RestoredPurchases is emitted; with an empty pending set this is always the case. Example:
     * pending {a}, restored {b} gives an empty result. When some match, nothing is emitted and the
     * SKUs stay pending for onActivatedPurchases.
     */
    private fun onRestoreResult(purchases: Set<PurchaseRecord>): Observable<ViewIntent> {
        return if (getSkusToRestore(purchases).isEmpty()) {
            pendingRestoreSkus.clear()
            Observable.just(ViewIntent.RestoredPurchases(emptySet()))
        } else {
            Observable.empty()
        }
    }

    /**
     * Skus of the given purchases that a restore is waiting for
     */
    private fun getSkusToRestore(purchases: Set<PurchaseRecord>): Set<String> =
        purchases.map { it.sku }.intersect(pendingRestoreSkus)

    /**
     * A Start state only re-enables the engine for paywall containers and emits nothing.
     */
    private fun onRestoreSkipped(): Observable<ViewIntent> {
        if (container?.hasPaywall == true) {
            decisionEngine.enable()
        }
        return Observable.empty()
    }

    private fun onClose(): Observable<ViewIntent> {
        decisionEngine.disable()
        return Observable.just(ViewIntent.Cancel)
    }

    /**
     * Sets the shared-receipt flag in the engine before telling the view.
     */
    private fun onSharedReceiptError(): Observable<ViewIntent> {
        decisionEngine.updateValues(mapOf(SHARED_RECEIPT_ERROR to true))
        return Observable.just(ViewIntent.SharedReceiptError)
    }

    /**
     * Every commerce error is sent as a ProblemEvent, with a Throwable built from the message when
     * none is given. A 409 leads to the shared-receipt path; otherwise an active restore is
     * abandoned with Retry, and any other error only sends telemetry.
     */
    private fun handleCommerceError(errorState: ViewState.Error): Observable<ViewIntent> {
        courier.send(ProblemEvent("Commerce Error: ${errorState.message}", errorState.throwable ?: Throwable(errorState.message)))
        return when {
            isConflictError(errorState.throwable) -> {
                onSharedReceiptError()
            }
            // Checked after the 409 case, so a conflict during a restore leaves the pending SKUs
            // in place.
            pendingRestoreSkus.isNotEmpty() -> {
                courier.send(PurchaseRestoreErrorEvent(errorState.message))
                pendingRestoreSkus.clear()
                Observable.just(ViewIntent.Retry)
            }
            else -> {
                courier.send(PurchaseErrorTelxEvent(errorState.message))
                Observable.empty()
            }
        }
    }

    /**
     * Every activation error sends two events; a 409 leads to the shared-receipt path, anything
     * else to Back.
     */
    private fun handleActivationError(action: ViewState.ActivationError): Observable<ViewIntent> {
        val throwable = action.throwable ?: Throwable(action.message)
        courier.send(ProblemEvent("Activation Error: ${action.message}", throwable))
        courier.send(PurchaseErrorTelxEvent("Activation Error: ${action.message}"))
        return if (isConflictError(action.throwable)) {
            onSharedReceiptError()
        } else {
            Observable.just(ViewIntent.Back)
        }
    }

    /**
     * True only for a Retrofit HttpException with status 409 (Conflict); null or any other
     * throwable gives false.
     */
    private fun isConflictError(throwable: Throwable?): Boolean {
        return throwable is HttpException && throwable.code() == 409
    }

    /**
     * Pops the local context before handing the URL to the view.
     */
    private fun openUrl(url: String): Observable<ViewIntent> {
        decisionEngine.popLocalContext()
        return Observable.just(ViewIntent.ExternalUrl(url))
    }

    /**
     * Records the product ids in the summary, then emits AvailableProducts with the first
     * intro-offer eligibility value.
     */
    private fun updateAvailableProducts(products: Set<StoreProduct>): Observable<ViewIntent> {
        purchaseTracker?.setProducts(products.map { it.productId }.toSet())
        return introductoryOffer
            .take(1L)
            .map { isEligibleOffer ->
                ViewIntent.AvailableProducts(products, isEligibleOffer)
            }
    }

    /**
     * Pops the local context, then waits for existingPurchase. The tracker gets the sku and a
     * purchase mark in both cases; an existing purchase shows the found dialog instead of starting
     * Purchase(sku).
     */
    private fun purchase(sku: String): Observable<ViewIntent> {
        decisionEngine.popLocalContext()
        return existingPurchase
            .map { isExistingPurchase ->
                purchaseTracker?.apply {
                    // sku is passed to the tracker as is.
                    setSku(sku)
                    markPurchase()
                }
                if (isExistingPurchase) {
                    ViewIntent.ShowPurchaseFoundDialog
                } else {
                    ViewIntent.Purchase(sku)
                }
            }
            .toObservable()
    }

    /**
     * Values go straight to the decision engine; the view receives no intent.
     */
    private fun applyStateUpdates(updates: Map<String, Any>): Observable<ViewIntent> {
        decisionEngine.updateValues(updates)
        return Observable.empty()
    }

    /**
     * Used by Pending and by dismiss; both discard the token value.
     */
    private fun fetchToken(): Single<String> {
        return tokenRepository.tokenFlow()
    }

    /**
     * Keys beginning with a literal dollar sign name decision engine values; RESTORE_NAME and
     * RESTORE_ACTIVATED are PurchaseFlowEvent names and are visible within the module.
     */
    companion object {
        internal const val RESTORE_NAME = "restore"
        internal const val RESTORE_ACTIVATED = "activated"
        private const val SCREEN_VISITED = "\$screensVisited"
        private const val PURCHASED_SUBSCRIPTION = "\$purchasedSubscription"
        private const val IS_FORMER_SUBSCRIBER = "\$isFormerSubscriber"
        private const val IS_ELIGIBLE_OFFER = "\$introOffer"
        private const val RESTORE_SUCCESS = "\$restoreSuccess"
        private const val SHARED_RECEIPT_ERROR = "\$sharedReceiptError"
    }
}
