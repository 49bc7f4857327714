/*
 * Keeps the set of owned purchases in step with a CuentoPurchaseProvider and republishes changes
 * as Rx streams. The provider calls back into the PurchaseRepository methods. Loads and restores
 * update a shared set that a BehaviorRelay replays to new subscribers. Updated purchases are
 * acknowledged before they reach a PublishRelay, and failures go to an error relay.
 */
package com.evtetec.purchase

import android.content.Context
import com.evtetec.courier.SendingCourier
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.purchase.CuentoPurchase
import javax.inject.Provider

/**
 * Repository that observes purchases being updated and purchases being loaded and manages the
 * business logic that comes along with that.
 */
class DefaultCuentoPurchaseRepository constructor(
  context: Context,
  courierProvider: Provider<SendingCourier>
) : PurchaseRepository {

  // The BehaviorRelay ensures that future consumers still receive the latest purchases.
  private val activePurchases: MutableSet<CuentoPurchase> = mutableSetOf()
  private val purchasesSubject: BehaviorRelay<Set<CuentoPurchase>> = BehaviorRelay.create()
  private val activatedRelay: PublishRelay<Set<CuentoPurchase>> = PublishRelay.create()
  private val errorRelay: PublishRelay<PurchaseState.Error> = PublishRelay.create()

  private val provider: CuentoPurchaseProvider
  private val disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Property initializers and init blocks run in declaration order, so the relays and disposables
   * above exist before the provider, which receives this, can call back.
   */
  init {
    provider = CuentoPurchaseProvider(this, courierProvider)
    provider.initialize(context.applicationContext)

    provider.connect()
  }

  /**
   * Remove a specific purchase from the Active Purchases Set
   */
  private fun removePurchase(purchase: CuentoPurchase) {
    activePurchases.remove(purchase)
  }

  private fun removePurchases(purchases: Set<CuentoPurchase>) {
    activePurchases.removeAll(purchases)
  }

  override fun onProductsLoaded(newPurchases: Set<CuentoPurchase>) {
    activePurchases.addAll(newPurchases)
    purchasesSubject.accept(activePurchases)
  }

  override fun getOwnedPurchases(): Observable<Set<CuentoPurchase>> {
    return purchasesSubject.hide()
  }

  override fun getPurchases(): Observable<Set<CuentoPurchase>> {
    return activatedRelay.hide()
  }

  override fun getPurchaseState(): Observable<PurchaseState.Error> {
    return errorRelay.hide()
  }

  override fun onPurchasesUpdated(purchases: Set<CuentoPurchase>) {
    // Starts with every incoming purchase, including ones already acknowledged; purchases whose
    // acknowledgement fails are taken out below.
    val acknowledgedPurchases = purchases.toMutableSet()
    val disp = Observable.fromIterable(purchases)
      .filter { !it.isAcknowledged }
      .flatMapCompletable { purchase ->
        provider.acknowledgePurchase(purchase.token)
          .onErrorComplete {
            // Returning true makes onErrorComplete swallow the failure, so the other
            // acknowledgements still run after the error is reported and the purchase is dropped
            // from both sets.
            errorRelay.accept(PurchaseState.Error("Failed to acknowledge purchase", it))
            removePurchase(purchase)
            acknowledgedPurchases.remove(purchase)
            true
          }
      }
      .subscribe {
        // Runs once every acknowledgement has finished. With A already acknowledged, B succeeding
        // and C failing, the relay receives {A, B}; an empty input emits an empty set at once.
        activatedRelay.accept(acknowledgedPurchases)
      }
    disp.addTo(disposables)
  }

  override fun onPurchasesFailed(purchases: Set<CuentoPurchase>, throwable: Throwable) {
    errorRelay.accept(PurchaseState.Error("Failed to activate purchase", throwable))
    removePurchases(purchases)
  }

  override fun onRestoredProducts(restoredPurchases: Set<CuentoPurchase>) {
    // A restore replaces the whole owned set, whereas onProductsLoaded only adds to it.
    activePurchases.clear()
    activePurchases.addAll(restoredPurchases)
    purchasesSubject.accept(activePurchases)
  }
}
