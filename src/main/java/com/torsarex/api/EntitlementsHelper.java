package com.torsarex.api;

import com.torsarex.app.AppPreferences;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.user.EntitlementModel;
import com.torsarex.model.user.UserEntitlementsModel;
import com.torsarex.repo.UserRepository;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Knows what the user (or the guest) is entitled to. The last list fetched is kept in the
 * preferences, as JSON, so a paywall decision can be made before the next refresh.
 */
public class EntitlementsHelper {

    private final AppPreferences appPreferences;
    private final UserRepository userRepository;
    private final JsonAdapter<List<String>> adapter;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public EntitlementsHelper(AppPreferences appPreferences, UserRepository userRepository, Moshi moshi) {
        this.appPreferences = appPreferences;
        this.userRepository = userRepository;
        this.adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
    }

    /**
     * Fetches the signed-in user's entitlements, or the guest's, and stores them. The callback gets
     * the model on the main thread; the response it is handed carries no call.
     */
    public void refreshEntitlements(TorsaRexCallback<UserEntitlementsModel> callback) {
        Single<UserEntitlementsModel> fetch = appPreferences.isLoggedIn()
                ? userRepository.fetchUserEntitlements()
                : userRepository.fetchGuestEntitlements();
        subscriptions.add(fetch
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    storeEntitlements(model.getEntitlements());
                    callback.onComplete(Response.success(model), model);
                }, throwable -> {
                    Timber.e(throwable, "Entitlements refresh failed");
                    callback.onError(null, throwable);
                }));
    }

    private void storeEntitlements(List<EntitlementModel> entitlements) {
        List<String> identifiers = new ArrayList<>();
        for (EntitlementModel entitlement : entitlements) {
            identifiers.add(entitlement.getIdentifier());
        }
        appPreferences.setEntitlements(adapter.toJson(identifiers));
    }

    /**
     * The entitlements last stored; empty before the first refresh.
     */
    public List<EntitlementModel> getEntitlements() {
        String json = appPreferences.getEntitlements();
        List<String> identifiers = null;
        if (json != null) {
            try {
                identifiers = adapter.fromJson(json);
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        if (identifiers == null) {
            return Collections.emptyList();
        }
        List<EntitlementModel> entitlements = new ArrayList<>();
        for (String identifier : identifiers) {
            entitlements.add(new EntitlementModel(identifier));
        }
        return entitlements;
    }

    /**
     * Free content, content the API marked as entitled, and content one of whose required
     * entitlements the user holds, may be opened. No content asks for nothing.
     */
    public boolean isEntitledToContent(CommonContentModel content) {
        if (content == null || content.isUserEntitled() || content.getRequiredEntitlements().isEmpty()) {
            return true;
        }
        for (EntitlementModel entitlement : getEntitlements()) {
            if (content.getRequiredEntitlements().contains(entitlement.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the refreshes still running; their callbacks are not called.
     */
    public void cleanup() {
        subscriptions.clear();
    }
}
