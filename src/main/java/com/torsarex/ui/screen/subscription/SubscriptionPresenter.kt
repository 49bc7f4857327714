/*
 * Drives the subscription screen. It connects to Play Billing, queries product prices, runs
 * purchase and restore flows, tracks analytics events and shows or hides the loading indicator.
 * onLoad registers the purchase listener and, when in-app purchasing is enabled and nothing has
 * been queried yet, starts a billing connection whose setup callback queries the SKUs. skuListener
 * then forwards each price to the view's update methods. dropView unregisters the listener and
 * clears purchasesQueried, so the next onLoad queries again. A successful purchase dismisses the
 * screen, and a successful restore first refreshes the token before the result dialog is shown.
 */
package com.torsarex.ui.screen.subscription

import android.os.Bundle
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.api.NetworkManager
import com.torsarex.api.SubscriptionHelper
import com.torsarex.app.AppPreferences
import com.torsarex.flow.Layout
import com.torsarex.model.feed.ProductModel
import com.torsarex.mortar.TorsaRexPath
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.RemoteConfig
import mortar.ViewPresenter
import timber.log.Timber

@Layout(R.layout.screen_subscription)
class SubscriptionPresenter(
    private val product: ProductModel?,
    private val isEntitledToItem: Boolean,
    private val interceptedScreen: TorsaRexPath?,
    private val subscriptionHelper: SubscriptionHelper,
    private val navigationPresenter: NavigationPresenter,
    private val analytics: TorsaRexAnalytics,
    networkManager: NetworkManager?,
    private val appPreferences: AppPreferences,
    private val remoteConfig: RemoteConfig) : ViewPresenter<Subscription>(), SubscriptionHelper.RestorePurchaseListener {

    /**
     * When no NetworkManager is passed in, the shared instance is used.
     */
    private val networkManager: NetworkManager = networkManager ?: NetworkManager.getInstance()
    /**
     * This flag is set only once billing setup finishes. It stops repeated onLoad calls from
     * querying again while the view stays attached.
     */
    private var purchasesQueried = false
    /**
     * The listener is held in a field so that the same object can be unregistered in dropView.
     */
    private val subscriptionPurchaseListener = object : SubscriptionHelper.PurchaseListener {
        // A failed purchase only ends the loading state and logs the failure. No dialog is shown.
        override fun onPurchaseFailure() {
            navigationPresenter.hideLoading()
            Timber.e("Failed to purchase subscription")
        }

        override fun onPurchaseSuccess() {
            analytics.trackEvent(AnalyticsEvent.SUBSCRIBE_COMPLETE, null)
            dismiss()
            navigationPresenter.hideLoading()
        }
    }

    /**
     * When interceptedScreen is set, it replaces this screen. Otherwise the screen goes back, but
     * only while a view is attached. With neither, nothing happens.
     */
    private fun dismiss() {
        when {
            interceptedScreen != null -> navigationPresenter.dismissScreenAndPresent(interceptedScreen)
            view != null -> navigationPresenter.goBack()
        }
    }

    /**
     * Every found callback may receive null details, and a null price hides that option in the
     * view. onQueryFinished ends the loading that was started in onBillingSetupFinished.
     */
    private val skuListener = object : SubscriptionHelper.SkuDetailListener {
        override fun onAnnualSkuFound(skuDetails: SkuDetails?) {
            view?.updateAnnualSubscription(skuDetails?.price)
        }

        override fun onItemSkuFound(skuDetails: SkuDetails?) {
            view?.updateIssue(skuDetails?.price)
        }

        override fun onMonthlySkuFound(skuDetails: SkuDetails?) {
            view?.updateMonthlySubscription(skuDetails?.price)
        }

        override fun onNoSkusFound() {
            hideIABButtons()
        }

        override fun onQueryFinished() {
            navigationPresenter.hideLoading()
        }
    }

    /**
     * Passing null to all three update methods hides every purchase button. Through
     * hideSubscriptionText it also hides the heading.
     */
    private fun hideIABButtons() {
        view?.apply {
            this.updateAnnualSubscription(null)
            this.updateMonthlySubscription(null)
            this.updateIssue(null)
        }
    }

    /**
     * Clearing the flag makes a reattached view fetch prices again.
     */
    override fun dropView(view: Subscription) {
        subscriptionHelper.unregisterPurchaseListener(subscriptionPurchaseListener)
        purchasesQueried = false
        super.dropView(view)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        super.onLoad(savedInstanceState)
        subscriptionHelper.registerPurchaseListener(subscriptionPurchaseListener)
        view.setSupportLinks(remoteConfig.getSettingsList())
        // When there is no product, or the user already owns it, the single-item option is hidden
        // before any SKU results arrive.
        if (product == null || isEntitledToItem) {
            view.updateIssue(null)
        }

        if (appPreferences.isInAppPurchasingEnabled) {
            if (!purchasesQueried) {
                subscriptionHelper.startConnection(object : BillingClientStateListener {
                    // If billing disconnects, every purchase option is hidden.
                    override fun onBillingServiceDisconnected() {
                        hideIABButtons()
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        navigationPresenter.showLoading()
                        // The product id is null when there is no product.
                        subscriptionHelper.querySkus(product?.productID, skuListener)
                        purchasesQueried = true
                    }
                })
            }
        } else {
            hideIABButtons()
        }
    }

    override fun onRestorePurchaseFailure() {
        analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_ERROR, null)
        navigationPresenter.hideLoading()
        view.showRestoreError()
    }

    /**
     * The success dialog appears only after the token refresh succeeds. A refresh failure shows
     * the same error dialog as a failed restore.
     */
    override fun onRestorePurchaseSuccess() {
        analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_COMPLETE, null)
        navigationPresenter.showLoading()
        networkManager.refreshToken(object : NetworkManager.RefreshListener {
            override fun onRefreshFailure() {
                navigationPresenter.hideLoading()
                view?.showRestoreError()
            }

            override fun onRefreshSuccess() {
                navigationPresenter.hideLoading()
                view?.showRestoreSuccess()
            }

        })
    }

    /**
     * This does nothing without a product, and in that case onLoad has already hidden its button.
     */
    fun purchaseItem() {
        if (product != null) {
            analytics.trackEvent(AnalyticsEvent.SUBSCRIBE_START, null)
            navigationPresenter.showLoading()
            subscriptionHelper.purchaseItem(product.productID)
        }
    }

    fun restorePurchases() {
        analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_START, null)
        navigationPresenter.showLoading()
        // The presenter itself is the listener, so the outcome comes back through
        // onRestorePurchaseSuccess or onRestorePurchaseFailure.
        subscriptionHelper.restoreAllPurchasesWithSkuCheck(this)
    }

    /**
     * The loading state started here is ended by subscriptionPurchaseListener on success or
     * failure.
     */
    fun subscribeAnnually() {
        analytics.trackEvent(AnalyticsEvent.SUBSCRIBE_START, null)
        navigationPresenter.showLoading()
        subscriptionHelper.purchaseAnnualSubscription()
    }

    fun subscribeMonthly() {
        analytics.trackEvent(AnalyticsEvent.SUBSCRIBE_START, null)
        navigationPresenter.showLoading()
        subscriptionHelper.purchaseMonthlySubscription()
    }

}
