/*
 * Wraps the Google Play BillingClient behind PurchaseManager, turning billing callbacks into
 * PurchaseState events on a relay and handing restored or newly bought purchases to the
 * repository. Most operations go through runConnected. The first time it runs, or after a
 * disconnect, it subscribes a queue of actions that are held back by a cached Completable until
 * setup succeeds, and then starts the connection. Callback results pass through
 * handleBillingResult, which puts success handlers back onto the same queue. initialize must run
 * before anything that touches billingClient. The products set holds the last queried details and
 * is used to fill in price and currency on each CuentoPurchase.
 */
package com.evtetec.purchase

import android.app.Activity
import android.content.Context
import app.purchase.CuentoPurchase
import app.purchase.PurchaseProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.evtetec.courier.SendingCourier
import com.evtetec.purchase.enums.BillingClientStatus
import com.evtetec.purchase.enums.BillingClientStatus.CONNECTED
import com.evtetec.purchase.enums.BillingClientStatus.CONNECTING
import com.evtetec.purchase.enums.BillingClientStatus.NOT_CONNECTED
import com.evtetec.purchase.extensions.getPreferredOfferToken
import com.jakewharton.rxrelay2.PublishRelay
import galteno.MessageProblemEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Provider

class CuentoPurchaseProvider(
    val repository: PurchaseRepository,
    private val courierProvider: Provider<SendingCourier>
) : PurchaseManager<PurchaseProduct>, PurchasesUpdatedListener {

    // Attributes
    private val disposables: CompositeDisposable
    /**
     * Queue of pending billing work. As a PublishSubject it does not replay, so entries pushed
     * while no queue subscription exists (for example after disposables were cleared) are lost.
     */
    private val actionSubject: Subject<BillingQueueEntry>
    private val eventRelay: PublishRelay<PurchaseState>
    private val products: MutableSet<PurchaseProduct>
    /**
     * Emitter of the current connection gate; completing it releases every action waiting in the
     * queue. It is replaced each time runConnected starts a new connection.
     */
    private var connectionDisposable: CompletableEmitter? = null
    /**
     * CONNECTING and CONNECTED both stop runConnected from building a second queue subscription;
     * only NOT_CONNECTED triggers a new connection.
     */
    private var status: BillingClientStatus

    /**
     * Assigned only in initBillingClient, so any use before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    // Inner
    private fun toProductDetailsParams(product: PurchaseProduct.ProductDetailsType) =
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product.details)
            .setOfferToken(product.details.getPreferredOfferToken() ?: "")
            .build()
            .let { params: BillingFlowParams.ProductDetailsParams ->
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(params))
                    .build()
            }

    /**
     * Legacy path for products loaded through querySkuDetails.
     */
    private fun toSkuDetailsParams(product: PurchaseProduct.SkuDetailType) =
        BillingFlowParams.newBuilder().setSkuDetails(product.details).build()

    private fun startConnection() {

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    setStatus(CONNECTED)

                    // The gate is cached, so completing it once lets the held actions run and lets
                    // all later ones pass straight through.
                    if (connectionDisposable?.isDisposed == false) connectionDisposable?.onComplete()

                } else {

                    // Report the error, set status to NOT_CONNECTED and clear flow
                    eventRelay.accept(PurchaseState.Error(billingResult.debugMessage))
                    setStatus(NOT_CONNECTED)
                    // Clearing disposables ends the queue subscription and drops any queued
                    // actions; since status is NOT_CONNECTED again, the next runConnected builds a
                    // fresh queue and gate.
                    repository.onRestoredProducts(emptySet())
                    disposables.clear()

                }

            }

            // Same reset as a failed setup, but without an error event or emptying the repository.
            override fun onBillingServiceDisconnected() {
                setStatus(NOT_CONNECTED)
                disposables.clear()
            }

        })

    }

    /**
     * Resolves true when at least one SUBS purchase is in PURCHASED state. The check runs only
     * after it reaches the front of the queue; a non-OK result emits an Error or Dismissed event
     * instead, and the Single then never emits.
     */
    private fun hasExistingGoogleSubscription(): Single<Boolean> =
        Single.create { emitter: SingleEmitter<Boolean> ->
            runConnected {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                billingClient.queryPurchasesAsync(params) { billingResult: BillingResult, purchasesList: MutableList<Purchase> ->
                    handleBillingResult(billingResult) {
                        // Pending purchases do not count as an existing subscription.
                        val purchases = purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        if (!emitter.isDisposed) emitter.onSuccess(purchases.isNotEmpty())
                    }
                }
            }
        }

    /**
     * Requests SUBS details for every id and, on success, replaces the whole products set rather
     * than merging into it.
     */
    private fun queryProductDetails(skus: List<String>) {

        val products = skus.map { QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(it)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        }.toList()

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)

        billingClient.queryProductDetailsAsync(params.build()) { billingResult: BillingResult, mutableList: MutableList<ProductDetails> ->
            handleBillingResult(billingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    this@CuentoPurchaseProvider.products.clear()
                    this@CuentoPurchaseProvider.products.addAll(mutableList.map { detail ->
                        PurchaseProduct.ProductDetailsType(detail)
                    })
                    eventRelay.accept(PurchaseState.AvailableProducts(this@CuentoPurchaseProvider.products))
                }
            }
        }
    }

    /**
     * Turns a purchase query into a Single. It does not wait for a connection itself, so callers
     * run it inside runConnected; a failed result leaves the Single without a value.
     */
    private fun queryPurchasesAsyncToSingle(purchaseType: String) =
        Single.create { emitter: SingleEmitter<List<Purchase>> ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(purchaseType)
                    .build()
            ) { billingResult, purchaseList ->
                handleBillingResult(billingResult) {
                    emitter.onSuccess(purchaseList)
                }
            }
        }

    /**
     * Fallback used when the product-details feature check fails. On success it also replaces the
     * products set, and a null list becomes an empty set.
     */
    private fun querySkuDetails(skus: List<String>) {

        val params = SkuDetailsParams.newBuilder()
        val sku = params.apply {
            setSkusList(skus).setType(BillingClient.SkuType.SUBS)
        }.build()

        // Execute query
        billingClient.querySkuDetailsAsync(sku) { billingResult, skuDetailsList ->
            handleBillingResult(billingResult) {
                products.clear()
                products.addAll(skuDetailsList.orEmpty().map { detail -> PurchaseProduct.SkuDetailType(detail) })
                eventRelay.accept(PurchaseState.AvailableProducts(products))
            }
        }

        // Sent right after the query is dispatched, on every call, whatever the query's result.
        courierProvider.get().send(MessageProblemEvent("Executed deprecated method querySKUDetailsAsync from Google Play Billing Library"))

    }

    /**
     * Example: queryProducts on a fresh client finds status NOT_CONNECTED, subscribes the queue,
     * starts the connection and enqueues its action, which waits on the gate until setup returns
     * OK. A later call while CONNECTING or CONNECTED only enqueues. The default empty action is
     * used only to begin connecting.
     */
    private fun runConnected(action: () -> Unit = {}) {

        if (status == NOT_CONNECTED) {

            // Set status to CONNECTING
            setStatus(CONNECTING)

            // Hold queued actions until the billing client is connected
            val queueBlocker =
                Completable.create { emitter -> connectionDisposable = emitter }.cache()
            // BUFFER keeps entries that arrive while they are held behind the gate instead of
            // dropping them.
            val actions = actionSubject.serialize().toFlowable(BackpressureStrategy.BUFFER)

            // Subscribe to flow of actions
            actions.flatMap { action -> queueBlocker.andThen(Flowable.just(action)) }
                .subscribe({ (runnable) ->
                    runnable()
                }) { throwable: Throwable? ->
                    repository.onRestoredProducts(emptySet())
                    // Any error ends the queue subscription; the repository is then cleared and an
                    // Error event is emitted.
                    eventRelay.accept(PurchaseState.Error("BillingClient error.", throwable))
                }.addTo(disposables)

            // Start connection
            startConnection()

        }

        // Append operation to queue
        enqueue(BillingQueueEntry(action))

    }

    /**
     * OK enqueues the handler, so it runs in queue order after earlier entries. USER_CANCELED
     * becomes Dismissed, and any other code becomes an Error carrying the debug message.
     */
    private fun handleBillingResult(billingResult: BillingResult, action: () -> Unit) =
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> enqueue(BillingQueueEntry(action))
            BillingClient.BillingResponseCode.USER_CANCELED -> eventRelay.accept(PurchaseState.Dismissed)
            else -> eventRelay.accept(PurchaseState.Error(billingResult.debugMessage))
        }

    private fun enqueue(entry: BillingQueueEntry) = actionSubject.onNext(entry)

    /**
     * Example: for a purchase of product "a", the entry in products with productId "a" supplies
     * price and currency. If products has not been loaded, the sku falls back to the purchase's
     * first product id, the price to 0.0 and the currency to null.
     */
    private fun Purchase.toPurchaseModel(): CuentoPurchase {

        // Find relative product-detail
        val detail = this@CuentoPurchaseProvider.products.find { it.productId in this.products }
        val sku = detail?.productId ?: this.products.firstOrNull() ?: ""

        return CuentoPurchase(
            sku = sku,
            orderId = orderId ?: "",
            price = detail?.price ?: 0.0,
            currencyCode = detail?.currencyCode,
            date = purchaseTime.toString(),
            order = packageName,
            signature = signature,
            subscription = isAutoRenewing,
            variant = detail?.subscriptionPeriod.toVariant(),
            token = purchaseToken,
            acknowledged = isAcknowledged
        )
    }

    private fun setStatus(status: BillingClientStatus) {
        this.status = status
    }

    /**
     * Registers this class as the purchases listener, so purchase-flow results arrive in
     * onPurchasesUpdated. The empty runConnected starts connecting straight away.
     */
    private fun initBillingClient(context: Context) {

        // Prepare client
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        runConnected()

    }

    /**
     * Wraps one queued action; the queue subscriber destructures it and invokes runnable.
     */
    private data class BillingQueueEntry(val runnable: () -> Unit)

    // Inherit
    override fun getPurchaseState(): Observable<PurchaseState> = eventRelay.share()

    /**
     * An OK feature check uses the ProductDetails query; any other code falls back to the SKU
     * query, which also reports a problem event.
     */
    override fun queryProducts(skus: List<String>) {
        runConnected {

            // "fff" is the product details feature
            val result = billingClient.isFeatureSupported("fff")
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                queryProductDetails(skus)
            } else {
                querySkuDetails(skus)
            }

        }
    }

    /**
     * Ends the client connection and clears the queue subscription, discarding any queued actions.
     */
    override fun disconnect() {
        billingClient.endConnection()
        disposables.clear()
    }

    override fun launchPurchase(activity: Activity, product: PurchaseProduct) {

        // Set state to Attempt!
        eventRelay.accept(PurchaseState.Attempt(product))

        // Check if has a valid active subscription
        val hasExistingSubscription = hasExistingGoogleSubscription().blockingGet()
        if (hasExistingSubscription) {
            eventRelay.accept(PurchaseState.Idle)
            return
        }

        // Run action
        runConnected {

            // Prepare flows parameters for entry item
            val params = when (product) {
                is PurchaseProduct.ProductDetailsType -> toProductDetailsParams(product)
                is PurchaseProduct.SkuDetailType -> toSkuDetailsParams(product)
            }

            // Launch billing flow to purchase the item
            val result = billingClient.launchBillingFlow(activity, params)

            // OK emits nothing here, because the purchase outcome arrives later through
            // onPurchasesUpdated.
            if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                eventRelay.accept(PurchaseState.Dismissed)
            } else if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                eventRelay.accept(PurchaseState.Error(result.debugMessage))
            }

        }

    }

    /**
     * Merges SUBS and INAPP purchases, keeps only PURCHASED ones and sends the same set to the
     * repository and as a Restored event, with delivery on the main thread.
     */
    override fun restorePurchases(activity: Activity) {
        runConnected {

            val subscriptions = queryPurchasesAsyncToSingle(BillingClient.SkuType.SUBS)
            val inApp = queryPurchasesAsyncToSingle(BillingClient.SkuType.INAPP)

            // zipWith emits only when both queries succeed; if either fails, its Single never
            // emits and nothing is restored.
            subscriptions.zipWith(inApp) { purchasesSubs, purchasesInApp ->
                (purchasesSubs + purchasesInApp)
            }.toObservable()
                .map { purchases ->
                    purchases.asSequence()
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .map { it.toPurchaseModel() }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { products: Sequence<CuentoPurchase> ->
                    repository.onRestoredProducts(products.toSet())
                    eventRelay.accept(PurchaseState.Restored(products.toSet()))
                }
                .addTo(disposables)

        }
    }

    /**
     * Only starts or reuses the connection; it queues no work.
     */
    override fun connect() {
        runConnected()
    }

    // Interface implementations
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // The handler is queued like other results. A null purchase list becomes an empty set, so
        // the repository and the Active event receive an empty set rather than nothing.
        handleBillingResult(billingResult) {
            Observable.just(purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { products ->
                    val cuentoPurchases = products?.map { it.toPurchaseModel() }?.toSet() ?: setOf()
                    repository.onProductsLoaded(cuentoPurchases)
                    eventRelay.accept(PurchaseState.Active(cuentoPurchases))
                }
                .addTo(disposables)
        }
    }

    /**
     * Waits on the connection queue, then completes on OK or fails with a RuntimeException holding
     * the debug message. The result is not passed through handleBillingResult, so it emits no
     * PurchaseState.
     */
    fun acknowledgePurchase(purchaseToken: String): Completable =
        Completable.create { emitter ->
            runConnected {

                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()

                // Acknowledge purchase
                billingClient.acknowledgePurchase(params) { result ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        emitter.onError(RuntimeException(result.debugMessage))
                    } else {
                        emitter.onComplete()
                    }
                }

            }
        }

    fun initialize(context: Context) {
        initBillingClient(context)
    }

    /**
     * Assigns the fields declared without initializers; it runs at construction, before initialize
     * can be called.
     */
    init {
        eventRelay = PublishRelay.create()
        status = NOT_CONNECTED
        disposables = CompositeDisposable()
        // Serialized so onNext calls from different threads, such as billing callbacks and
        // callers, are delivered one at a time.
        actionSubject = PublishSubject.create<BillingQueueEntry>().toSerialized()
        products = mutableSetOf()
    }

}
