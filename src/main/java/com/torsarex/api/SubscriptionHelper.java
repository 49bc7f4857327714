/*
 * Wraps the Play Billing client to look up subscription and one-time item SKUs, launch purchases,
 * and send purchase tokens to a backend through PurchaseRepository for verification, then refresh
 * entitlements. Subscription SKU ids are not fixed in code: they come from an IAP catalog fetched
 * from the backend and cached in AppPreferences, so the purchase, query and restore entry points
 * fetch the catalog first when a supported id is missing. Purchase flow results arrive in
 * onPurchasesUpdated, which posts the token and notifies the registered PurchaseListeners.
 * Restores collect owned and historical purchases, merge their verification posts into one
 * Completable and report to a RestorePurchaseListener. Billing flows launch from the Activity
 * given to setActivity, queries rely on startConnection, and destroy drops pending Rx work and
 * ends the connection.
 */
package com.torsarex.api;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.torsarex.api.model.user.VerifyItemBody;
import com.torsarex.api.model.user.VerifySubscriptionBody;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.user.EntitlementModel;
import com.torsarex.model.user.IapCatalogItemModel;
import com.torsarex.model.user.UserEntitlementsModel;
import com.torsarex.repo.PurchaseRepository;
import com.torsarex.util.RxHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Registered as the billing client's PurchasesUpdatedListener in the constructor, so every flow
 * started by launchBillingFlow reports back through onPurchasesUpdated.
 */
public class SubscriptionHelper implements PurchasesUpdatedListener {

    /**
     * Substrings looked for in catalog product ids; an id such as "pro_monthly" is cached as the
     * monthly subscription id, "pro_annual" as the annual one.
     */
    private static final String MONTHLY = "monthly";
    private static final String ANNUAL = "annual";

    /**
     * Limit and delay arguments handed to rxHelper.retryWithBackOff for the catalog request only.
     */
    private static final int MAX_RETRIES = 3;
    private static final int RETRY_COUNT_SECONDS = 2;

    private PurchaseRepository purchaseRepo;
    private EntitlementsHelper entitlementsHelper;
    private AppPreferences appPreferences;
    private RxHelper rxHelper;
    /**
     * Listeners told about purchase-flow outcomes; a plain list, so registering one listener twice
     * makes it get two callbacks per outcome.
     */
    private List<PurchaseListener> purchaseListeners;
    /**
     * Holds the Rx work started here so clear and destroy can dispose it together.
     */
    private CompositeDisposable subscriptions;

    /**
     * Only used as the host for launchBillingFlow; destroy sets it back to null.
     */
    private Activity activity;
    private BillingClient billingClient;
    private final String packageName;

    public SubscriptionHelper(PurchaseRepository purchaseRepo, AppPreferences appPreferences, RxHelper rxHelper, EntitlementsHelper entitlementsHelper, Context context) {
        purchaseListeners = new ArrayList<>();
        subscriptions = new CompositeDisposable();
        this.purchaseRepo = purchaseRepo;
        this.appPreferences = appPreferences;
        this.rxHelper = rxHelper;
        this.entitlementsHelper = entitlementsHelper;
        this.packageName = context.getPackageName();
        // The library requires enablePendingPurchases before build; passing this as listener
        // routes purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    private void add(Disposable subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Builds one item verification post per purchase whose SKU matches no entitlement identifier;
     * a matching entitlement marks the purchase as consumable and it is skipped. A null inventory
     * gives an empty list.
     */
    private List<Completable> collectInAppPurchasePosts(List<Purchase> inventory) {
        List<Completable> calls = new ArrayList<>();
        List<EntitlementModel> entitlements = entitlementsHelper.getEntitlements();
        if (inventory != null) {
            for (Purchase purchase : inventory) {
                boolean consumable = false;
                for (EntitlementModel entitlement : entitlements) {
                    if (entitlement.getIdentifier().equals(sku(purchase))) {
                        consumable = true;
                    }
                }
                if (!consumable) {
                    calls.add(getItemVerificationCall(purchase));
                }
            }
        }
        return calls;
    }

    /**
     * <p>
     * Create verification calls for the annual and monthly subscription purchases, unless the user logged in via subscription.
     */
    private List<Completable> collectSubscriptionPurchasePosts(List<Purchase> subscriptionResults) {
        List<Completable> calls = new ArrayList<>();
        // With a subscription login nothing is collected, so a restore that depends only on these
        // posts ends in onRestorePurchaseFailure because the call list is empty.
        if (!appPreferences.isSubscriptionLogin() && subscriptionResults != null) {
            for (Purchase purchase : subscriptionResults) {
                // Only purchases whose SKU equals a cached annual or monthly id are posted; when
                // no id is cached, equals against null is false and every purchase is skipped.
                if (isAnnualSku(sku(purchase)) || isMonthlySku(sku(purchase))) {
                    // Post the subscription purchase to Entitlement Service
                    calls.add(getSubscriptionVerificationCall(purchase));
                }
            }
        }
        return calls;
    }

    /**
     * A purchase carries a list of SKUs since billing 4; this app sells one SKU per purchase.
     */
    private static String sku(Purchase purchase) {
        // An empty SKU list gives an empty string instead of null, so callers can run equals on
        // the result.
        return purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
    }

    /**
     * History records hold the purchase JSON, which reads back into a Purchase. A record that does
     * not read is left out.
     */
    private static List<Purchase> toPurchases(List<PurchaseHistoryRecord> records) {
        // Null records give an empty list; records whose JSON fails to parse are logged and
        // dropped, so the result can be shorter than the input.
        List<Purchase> purchases = new ArrayList<>();
        if (records != null) {
            for (PurchaseHistoryRecord record : records) {
                try {
                    purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
                } catch (org.json.JSONException e) {
                    Timber.e(e);
                }
            }
        }
        return purchases;
    }

    /**
     * Only builds the request; nothing is subscribed here, so callers either merge it into a
     * restore or subscribe it in onPurchasesUpdated.
     */
    private Completable getItemVerificationCall(Purchase purchase) {
        VerifyItemBody item = new VerifyItemBody();
        item.setProductId(sku(purchase));
        // An empty package name from the purchase is replaced by the app's own package name so the
        // body is never sent without one.
        item.setPackageName(!purchase.getPackageName().isEmpty() ? purchase.getPackageName() : packageName);
        item.setPurchaseToken(purchase.getPurchaseToken());
        return purchaseRepo.postIapItemPurchase(item);
    }

    /**
     * Returns the first purchase whose first SKU equals the given one; a null SKU or no match
     * gives null, which restoreItemInternal reports as a failed restore.
     */
    private Purchase getPurchaseFromList(List<Purchase> results, String sku) {
        if (sku == null) {
            return null;
        }
        for (Purchase purchase : results) {
            if (sku(purchase).equals(sku)) {
                return purchase;
            }
        }

        return null;
    }

    /**
     * Unlike the item body, the package name is copied from the purchase as is, with no fallback
     * to the app's package name.
     */
    private Completable getSubscriptionVerificationCall(Purchase purchase) {
        VerifySubscriptionBody subscription = new VerifySubscriptionBody();
        subscription.setSubscriptionId(sku(purchase));
        subscription.setPurchaseToken(purchase.getPurchaseToken());
        subscription.setPackageName(purchase.getPackageName());

        return purchaseRepo.postIapSubscriptionPurchase(subscription);
    }

    /**
     * True once a catalog fetch has cached an annual id; the purchase, query and restore entry
     * points use this to decide whether to fetch the catalog first.
     */
    private boolean hasAnnualSku() {
        return appPreferences.getAnnualSubscriptionId() != null;
    }

    private boolean hasMonthlySku() {
        return appPreferences.getMonthlySubscriptionId() != null;
    }

    /**
     * Compares against the cached id, so with nothing cached every SKU reads as not annual.
     */
    private boolean isAnnualSku(String sku) {
        return sku.equals(appPreferences.getAnnualSubscriptionId());
    }

    private boolean isMonthlySku(String sku) {
        return sku.equals(appPreferences.getMonthlySubscriptionId());
    }

    /**
     * Catalog failures are logged and handed on unchanged to the caller's listener.
     */
    private void onCatalogError(Throwable throwable, IapCatalogListener catalogListener) {
        Timber.e(throwable);
        catalogListener.onIapCatalogFailure(throwable);
    }

    private void onPurchaseError(Throwable throwable, PurchaseListener listener) {
        Timber.e(throwable);
        if (listener != null) {
            listener.onPurchaseFailure();
        }
    }

    /**
     * Notifies every registered listener, not just the one that started the flow.
     */
    private void onPurchaseFailure() {
        for (PurchaseListener listener : purchaseListeners) {
            listener.onPurchaseFailure();
        }
    }

    /**
     * Runs after the backend accepted the purchase post; listeners hear success whether the
     * entitlement refresh completes or errors, so a failed refresh does not turn a verified
     * purchase into a failure.
     */
    private void onPurchaseSuccess() {
        entitlementsHelper.refreshEntitlements(new TorsaRexCallback<UserEntitlementsModel>() {
            @Override
            public void onComplete(Response<?> response, UserEntitlementsModel entitlementsModel) {
                for (PurchaseListener listener : purchaseListeners) {
                    listener.onPurchaseSuccess();
                }
            }

            @Override
            public void onError(Call<?> call, Throwable error) {
                for (PurchaseListener listener : purchaseListeners) {
                    listener.onPurchaseSuccess();
                }
            }
        });
    }

    private void onPurchaseSuccess(PurchaseListener listener) {
        if (listener != null) {
            listener.onPurchaseSuccess();
        }
    }

    /**
     * Caches subscription ids from the catalog; an empty or null catalog is reported as a failure
     * and caches nothing.
     */
    private void onSubscriptionCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels, IapCatalogListener listener) {
        Timber.d("IAP Catalog Success");
        if (iapCatalogItemModels == null || iapCatalogItemModels.isEmpty()) {
            listener.onIapCatalogFailure(new RuntimeException("Expected IAP Catalog items, got null"));
            return;
        }

        // Each item is tested for the monthly substring first, so an id holding both substrings is
        // cached only as monthly; a later matching item overwrites an earlier one, and an id
        // missing from this catalog leaves any previously cached value in place.
        for (IapCatalogItemModel item : iapCatalogItemModels) {
            if (isMonthlySupported() && item.getProductID().contains(MONTHLY)) {
                appPreferences.setMonthlySubscriptionId(item.getProductID());
            } else if (isAnnualSupported() && item.getProductID().contains(ANNUAL)) {
                appPreferences.setAnnualSubscriptionId(item.getProductID());
            }
        }
        // The listener gets the whole catalog, including items that matched neither substring.
        listener.onIapCatalogSuccess(iapCatalogItemModels);
    }

    /**
     * Merges all verification posts into one Completable that completes only when every post
     * completes; per RxJava merge, the first error disposes the rest and goes to the failure
     * callback. Restore success is reported only after the entitlement refresh also completes.
     */
    private void postPurchaseRequests(List<Completable> completables, RestorePurchaseListener listener) {
        // Posts run on the io scheduler and results are delivered on the main thread, where the
        // listeners are called.
        Completable completable = Completable.merge(completables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        add(completable.subscribe(
                () -> entitlementsHelper.refreshEntitlements(new TorsaRexCallback<UserEntitlementsModel>() {
                    @Override
                    public void onComplete(Response<?> response, UserEntitlementsModel entitlementsModel) {
                        listener.onRestorePurchaseSuccess();
                    }

                    @Override
                    public void onError(Call<?> call, Throwable error) {
                        listener.onRestorePurchaseFailure();
                    }
                }),
                throwable -> listener.onRestorePurchaseFailure()
        ));
    }

    /**
     * Looks up the subscription's SkuDetails and launches the flow for the entry whose id matches;
     * an OK response that holds no matching entry launches nothing and notifies no listener.
     */
    private void purchaseSubscription(String skuName) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(skuName))
                .setType(BillingClient.SkuType.SUBS)
                .build();

        billingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> {
            if (responseCode.getResponseCode() == BillingResponseCode.OK) {
                if (skuDetailsList != null) {
                    for (SkuDetails sku : skuDetailsList) {
                        if (sku.getSku().equals(skuName)) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(sku)
                                    .build();
                            // The outcome of this flow arrives later in onPurchasesUpdated, not in
                            // this callback.
                            billingClient.launchBillingFlow(activity, flowParams);
                        }
                    }
                } else {
                    onPurchaseFailure();
                }
            } else {
                onPurchaseFailure();
            }
        });
    }

    /**
     * Reports the item's details, or null when the query fails or returns no matching entry, and
     * then calls onQueryFinished once on each path.
     */
    private void queryItemSku(String sku, SkuDetailListener detailListener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> {
            if (responseCode.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equals(sku)) {
                        detailListener.onItemSkuFound(skuDetails);
                        detailListener.onQueryFinished();
                        return;
                    }
                }
                detailListener.onItemSkuFound(null);
                detailListener.onQueryFinished();
            } else {
                detailListener.onItemSkuFound(null);
                detailListener.onQueryFinished();
            }
        });
    }

    /**
     * With an item SKU, both subscription slots are reported as null before the item query; called
     * from querySubscriptions after those slots were already reported null, the listener gets each
     * null twice.
     */
    private void queryItemSkuIfAble(String itemSku, SkuDetailListener detailListener) {
        if (itemSku != null) {
            detailListener.onMonthlySkuFound(null);
            detailListener.onAnnualSkuFound(null);
            queryItemSku(itemSku, detailListener);
        } else {
            detailListener.onNoSkusFound();
            detailListener.onQueryFinished();
        }
    }

    /**
     * Queries the cached subscription ids that are supported; an unsupported or uncached one is
     * reported as null at once, and if none remain only the item query runs.
     */
    private void querySubscriptions(String itemSku, SkuDetailListener detailListener) {
        List<String> skuList = new ArrayList<>();
        if (isAnnualSupported() && hasAnnualSku()) {
            skuList.add(appPreferences.getAnnualSubscriptionId());
        } else {
            detailListener.onAnnualSkuFound(null);
        }

        if (isMonthlySupported() && hasMonthlySku()) {
            skuList.add(appPreferences.getMonthlySubscriptionId());
        } else {
            detailListener.onMonthlySkuFound(null);
        }

        if (skuList.isEmpty()) {
            queryItemSkuIfAble(itemSku, detailListener);
            return;
        }

        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build();
        // The list built above is captured and shrunk inside this callback, so whatever is left
        // after the loop is the set of ids the query did not return.
        billingClient.querySkuDetailsAsync(params, (responseCode, skusList) -> {
            if (responseCode.getResponseCode() == BillingResponseCode.OK && skusList != null) {
                for (SkuDetails skuDetails : skusList) {
                    // Ids are read from preferences again on each comparison; with the list
                    // [annualId, monthlyId] and only monthly returned, monthly gets its details
                    // and annual stays in the list and is reported as null below.
                    if (skuDetails.getSku().equals(appPreferences.getMonthlySubscriptionId())) {
                        detailListener.onMonthlySkuFound(skuDetails);
                        skuList.remove(appPreferences.getMonthlySubscriptionId());
                    } else if (skuDetails.getSku().equals(appPreferences.getAnnualSubscriptionId())) {
                        detailListener.onAnnualSkuFound(skuDetails);
                        skuList.remove(appPreferences.getAnnualSubscriptionId());
                    }
                }
                // SKUs still in the list were not returned by the query
                if (skuList.contains(appPreferences.getAnnualSubscriptionId())) {
                    detailListener.onAnnualSkuFound(null);
                }
                if (skuList.contains(appPreferences.getMonthlySubscriptionId())) {
                    detailListener.onMonthlySkuFound(null);
                }
                if (itemSku != null) {
                    queryItemSku(itemSku, detailListener);
                } else {
                    detailListener.onItemSkuFound(null);
                    detailListener.onQueryFinished();
                }
            } else {
                // When the query fails without an item SKU, only onNoSkusFound and onQueryFinished
                // are called and no per-subscription callback is made.
                if (itemSku == null) {
                    detailListener.onNoSkusFound();
                    detailListener.onQueryFinished();
                } else {
                    detailListener.onAnnualSkuFound(null);
                    detailListener.onMonthlySkuFound(null);
                    queryItemSku(itemSku, detailListener);
                }
            }
        });
    }

    /**
     * Runs three billing queries in sequence: subscription history, then in-app history, then
     * owned subscriptions, and builds the posts inside the innermost callback.
     */
    private void restoreAllPurchases(RestorePurchaseListener listener) {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (subsResponseCode, subsResults) ->
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (oneTimeResponseCode, oneTimeResults) ->
                    /* Query the owned subscriptions so we can make a single call for all purchases */
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subscriptionResult, subscriptionResults) -> {

                    // In-app history records are turned into Purchases before filtering, so
                    // unparseable records and entitlement-matched SKUs produce no post.
                    List<Completable> calls = collectInAppPurchasePosts(toPurchases(oneTimeResults));
                    calls.addAll(collectSubscriptionPurchasePosts(subscriptionResults));
                    // Either query succeeding is enough; for example, an OK in-app history holding
                    // one non-entitlement item still posts that item when the owned subscription
                    // query fails.
                    if ((subscriptionResult.getResponseCode() == BillingResponseCode.OK || oneTimeResponseCode.getResponseCode() == BillingResponseCode.OK)
                            && !calls.isEmpty()) {
                        postPurchaseRequests(calls, listener);
                    } else {
                        listener.onRestorePurchaseFailure();
                    }
                })));
    }

    /**
     * A null purchase, meaning the SKU was not found, fails at once without a network call.
     */
    private void restoreItemInternal(Purchase purchase, RestorePurchaseListener listener) {
        if (purchase != null) {
            postPurchaseRequests(Collections.singletonList(getItemVerificationCall(purchase)), listener);
        } else {
            listener.onRestorePurchaseFailure();
        }
    }

    /**
     * Reads subscription history and then the owned subscriptions, one inside the other's
     * callback.
     */
    private void restoreSubscriptions(RestorePurchaseListener listener) {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (responseCode, purchasesList) ->
            /* Query the owned subscriptions so we can make a single call for all purchases */
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subscriptionResult, subscriptionPurchases) -> {
            // Posts come from the owned subscription list returned by the inner query.
            List<Completable> calls = collectSubscriptionPurchasePosts(subscriptionPurchases);
            // Fails when the history query fails, even if the owned purchases would have produced
            // posts.
            if (responseCode.getResponseCode() != BillingResponseCode.OK || calls.isEmpty()) {
                listener.onRestorePurchaseFailure();
            } else {
                postPurchaseRequests(calls, listener);
            }
        }));
    }

    /**
     * CompositeDisposable.clear disposes the tracked work but leaves the container usable, so
     * later calls can still add to it.
     */
    public void clear() {
        subscriptions.clear();
    }

    /**
     * After this, purchase flows have no Activity until setActivity is called again.
     */
    public void destroy() {
        clear();
        if (billingClient != null) {
            billingClient.endConnection();
        }
        this.activity = null;
    }

    /**
     * Same request as getIapCatalog, under another name.
     */
    public void fetchIapCatalog(IapCatalogListener listener) {
        getIapCatalog(listener);
    }

    public void getIapCatalog(IapCatalogListener catalogListener) {
        Map<String, String> query = new HashMap<>();
        // Asks the backend only for auto-renewing subscription entries.
        query.put("type", "auto-renewing-subscription");

        // Failed attempts are retried through retryWhen before onCatalogError runs; on success the
        // cached monthly and annual ids are updated before the listener is called.
        add(purchaseRepo.getIapCatalog(query)
                .compose(rxHelper.backgroundToMainSingle())
                .retryWhen(rxHelper.retryWithBackOff(MAX_RETRIES, RETRY_COUNT_SECONDS))
                .subscribe(iapCatalogItemModels -> onSubscriptionCatalogSuccess(iapCatalogItemModels, catalogListener),
                        throwable -> onCatalogError(throwable, catalogListener)));
    }

    /**
     * Returns true, so each "supported" check passes and the branches guarded by it decide only on
     * whether an id is cached.
     */
    public boolean isAnnualSupported() {
        return true;
    }

    public boolean isMonthlySupported() {
        return true;
    }

    /**
     * Receives results of every billing flow started here and turns them into one notification for
     * all registered listeners.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingResponseCode.OK:
                if (purchases == null) {
                    onPurchaseFailure();
                    break;
                }
                // Only the first purchase in the update is posted.
                Purchase purchase = purchases.get(0);
                // Subscription or item is decided from the cached ids; a SKU that matches neither,
                // including a subscription bought while no ids are cached, takes the item
                // verification path.
                Completable poster = isAnnualSku(sku(purchase)) || isMonthlySku(sku(purchase)) ?
                        getSubscriptionVerificationCall(purchase) :
                        getItemVerificationCall(purchase);
                add(poster
                        .compose(rxHelper.backgroundToMainCompletable())
                        .subscribe(
                                this::onPurchaseSuccess,
                                throwable -> {
                                    Timber.e(throwable);
                                    onPurchaseFailure();
                                }
                        ));
                break;
            case BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingResponseCode.ERROR:
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingResponseCode.ITEM_ALREADY_OWNED:
            case BillingResponseCode.ITEM_NOT_OWNED:
            case BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingResponseCode.USER_CANCELED:
            case BillingResponseCode.DEVELOPER_ERROR:
                onPurchaseFailure();
                break;
            // Codes not listed above fall here and notify no listener.
            default:
                break;
        }
    }

    /**
     * With no cached annual id, the catalog is fetched first and the id is checked again; if the
     * catalog still lacks it, the purchase fails instead of launching.
     */
    public void purchaseAnnualSubscription() {
        if (!isAnnualSupported()) {
            onPurchaseFailure();
        } else if (!hasAnnualSku()) {
            getIapCatalog(new IapCatalogListener() {
                @Override
                public void onIapCatalogFailure(Throwable throwable) {
                    onPurchaseFailure();
                }

                @Override
                public void onIapCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels) {
                    if (hasAnnualSku()) {
                        purchaseSubscription(appPreferences.getAnnualSubscriptionId());
                    } else {
                        onPurchaseFailure();
                    }
                }
            });
        } else {
            purchaseSubscription(appPreferences.getAnnualSubscriptionId());
        }
    }

    /**
     * Looks up the in-app item's details and launches the flow for the matching entry; an OK
     * response with no matching entry launches nothing and notifies no listener.
     */
    public void purchaseItem(String sku) {
        /*
         Query for the available item SKUs prior to purchase.
         */
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> {
            if (responseCode.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equals(sku)) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails)
                                .build();
                        billingClient.launchBillingFlow(activity, flowParams);
                    }
                }
            } else {
                onPurchaseFailure();
            }
        });
    }

    /**
     * Mirrors purchaseAnnualSubscription for the monthly id, including the catalog fetch when the
     * id is not yet cached.
     */
    public void purchaseMonthlySubscription() {
        if (!isMonthlySupported()) {
            onPurchaseFailure();
        } else if (!hasMonthlySku()) {
            getIapCatalog(new IapCatalogListener() {
                @Override
                public void onIapCatalogFailure(Throwable throwable) {
                    onPurchaseFailure();
                }

                @Override
                public void onIapCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels) {
                    if (hasMonthlySku()) {
                        purchaseSubscription(appPreferences.getMonthlySubscriptionId());
                    } else {
                        onPurchaseFailure();
                    }
                }
            });
        } else {
            purchaseSubscription(appPreferences.getMonthlySubscriptionId());
        }
    }

    public void querySkus(String singleSku, SkuDetailListener detailListener) {
        // Any supported subscription id missing from the cache triggers a catalog fetch before
        // querying, so the subscription query runs on freshly cached ids.
        if ((isMonthlySupported() && !hasMonthlySku()) || (isAnnualSupported() && !hasAnnualSku())) {
            getIapCatalog(new IapCatalogListener() {
                @Override
                public void onIapCatalogFailure(Throwable throwable) {
                    // When the catalog cannot be fetched, only the item SKU is queried and both
                    // subscription slots are reported as null.
                    queryItemSkuIfAble(singleSku, detailListener);
                }

                @Override
                public void onIapCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels) {
                    querySubscriptions(singleSku, detailListener);
                }
            });
        } else if (!hasMonthlySku() && !hasAnnualSku()) {
            queryItemSkuIfAble(singleSku, detailListener);
        } else {
            querySubscriptions(singleSku, detailListener);
        }
    }

    /**
     * No duplicate check; a listener stays registered until unregisterPurchaseListener removes it.
     */
    public void registerPurchaseListener(PurchaseListener listener) {
        purchaseListeners.add(listener);
    }

    /**
     * Fetches the catalog first when an id is missing so owned subscriptions can be matched to
     * cached ids; the restore runs even if the fetch fails, since one-time purchases do not depend
     * on those ids.
     */
    public void restoreAllPurchasesWithSkuCheck(RestorePurchaseListener restorePurchaseListener) {
        if ((isAnnualSupported() && !hasAnnualSku()) || (isMonthlySupported() && !hasMonthlySku())) {
            getIapCatalog(new IapCatalogListener() {
                @Override
                public void onIapCatalogFailure(Throwable throwable) {
                    restoreAllPurchases(restorePurchaseListener);
                }

                @Override
                public void onIapCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels) {
                    restoreAllPurchases(restorePurchaseListener);
                }
            });
        } else {
            restoreAllPurchases(restorePurchaseListener);
        }
    }

    public void restoreItem(String sku, RestorePurchaseListener listener) {
        /* Check the owned in-app purchases first, falling back to the purchase history */
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inAppResult, inAppPurchases) -> {

        // If the owned list loads but lacks the SKU, the restore fails without checking the
        // purchase history. History is used only when the owned query itself fails.
        if (inAppResult.getResponseCode() == BillingResponseCode.OK && inAppPurchases != null) {
            restoreItemInternal(getPurchaseFromList(inAppPurchases, sku), listener);
        } else {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (responseCode, purchasesList) -> {
                if (responseCode.getResponseCode() == BillingResponseCode.OK && purchasesList != null) {
                    // History records are parsed into Purchases and the first whose SKU matches is
                    // posted.
                    restoreItemInternal(getPurchaseFromList(toPurchases(purchasesList), sku), listener);
                } else {
                    Timber.e("Failed to restore sku; response code - " + responseCode.getResponseCode());
                    if(listener != null) {
                        listener.onRestorePurchaseFailure();
                    }
                }
            });
        }
        });
    }

    /**
     * Unlike restoreAllPurchasesWithSkuCheck, a failed catalog fetch ends the restore at once,
     * because subscription posts can only be built for cached ids.
     */
    public void restoreSubscriptionsWithSkuCheck(RestorePurchaseListener restorePurchaseListener) {
        if ((isAnnualSupported() && !hasAnnualSku()) || (isMonthlySupported() && !hasMonthlySku())) {
            getIapCatalog(new IapCatalogListener() {
                @Override
                public void onIapCatalogFailure(Throwable throwable) {
                    restorePurchaseListener.onRestorePurchaseFailure();
                }

                @Override
                public void onIapCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels) {
                    restoreSubscriptions(restorePurchaseListener);
                }
            });
        } else {
            restoreSubscriptions(restorePurchaseListener);
        }
    }

    /**
     * Must be set before purchaseItem or a subscription purchase launches a billing flow.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the client used by every later query, launch, connection and endConnection call
     * here.
     */
    public void setBillingClient(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    /**
     * Connects with a listener that reconnects on disconnect: with a shared counter starting at 0,
     * disconnects one to four each reconnect and raise it to 4; the fifth sees 4 > 3, resets it to
     * 0 and does not reconnect, so the sixth reconnects again. The counter is not reset when setup
     * succeeds.
     */
    public void startConnection() {
        startConnection(new BillingClientStateListener() {

            // Separate from the class field of the same name and value; only this listener's retry
            // count uses it.
            private final int MAX_RETRIES = 3;
            private int currentTries = 0;

            @Override
            public void onBillingServiceDisconnected() {
                if (currentTries > MAX_RETRIES) {
                    currentTries = 0;
                } else {
                    billingClient.startConnection(this);
                    currentTries++;
                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup result is only logged; a failed setup does not trigger a retry or
                // notify anyone.
                Timber.d("onBillingSetupFinished: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    Timber.d("Billing Setup successful");
                }
            }
        });
    }

    /**
     * Does nothing when no billing client is set.
     */
    public void startConnection(BillingClientStateListener listener) {
        if (billingClient != null) {
            billingClient.startConnection(listener);
        }
    }

    public void unregisterPurchaseListener(PurchaseListener listener) {
        purchaseListeners.remove(listener);
    }

    /**
     * Query results arrive as per-SKU callbacks, where null means not found or not queried, and
     * each querySkus path ends with onQueryFinished.
     */
    public interface SkuDetailListener {
        void onAnnualSkuFound(SkuDetails details);

        void onItemSkuFound(SkuDetails details);

        void onMonthlySkuFound(SkuDetails details);

        void onNoSkusFound();

        void onQueryFinished();
    }

    /**
     * Gets exactly one of these callbacks from each restore call.
     */
    public interface RestorePurchaseListener {
        void onRestorePurchaseFailure();

        void onRestorePurchaseSuccess();
    }

    /**
     * Shared by every registered listener; each flow outcome is broadcast to all of them.
     */
    public interface PurchaseListener {
        void onPurchaseFailure();

        void onPurchaseSuccess();
    }

    /**
     * Success means at least one catalog item arrived and the cached subscription ids have already
     * been updated.
     */
    public interface IapCatalogListener {
        void onIapCatalogFailure(Throwable error);

        void onIapCatalogSuccess(List<IapCatalogItemModel> items);
    }
}
