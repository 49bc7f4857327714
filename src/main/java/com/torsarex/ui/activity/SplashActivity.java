/*
 * Runs the startup sequence behind the splash screen, then hands off to RootActivity. After
 * injection, onCreate starts the subscription connection and refreshes the auth token. The
 * listener fields chain the later steps: auth success or retry fetches the IAP catalog, and
 * catalog success either restores purchases or refreshes entitlements. Restore, entitlement and
 * catalog outcomes all end in finishSetup, which clears the helpers and opens the root screen.
 * Auth failure is the one branch that stops; it shows a non-cancelable dialog whose button
 * restarts the chain from the token refresh.
 */
package com.torsarex.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.localytics.android.Localytics;
import com.torsarex.R;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.ApplicationComponent;
import com.torsarex.model.user.AuthorizationModel;
import com.torsarex.model.user.IapCatalogItemModel;
import com.torsarex.model.user.UserEntitlementsModel;
import com.torsarex.util.SetupUtil;
import com.torsarex.util.ViewUtil;
import com.torsarex.util.ViewUtilKt;
import com.newrelic.agent.android.NewRelic;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {

    @Inject
    AuthenticationHelper authenticationHelper;
    @Inject
    AppPreferences appPreferences;
    @Inject
    SubscriptionHelper subscriptionHelper;
    @Inject
    EntitlementsHelper entitlementsHelper;

    /**
     * Built in onCreate before the first token refresh, so an auth failure reported by that
     * refresh finds a dialog to show.
     */
    private AlertDialog connectionDialog;

    /**
     * A restore failure is logged and falls back to refreshing entitlements, while a successful
     * restore skips that step and finishes directly.
     */
    private SubscriptionHelper.RestorePurchaseListener restoreListener = new SubscriptionHelper.RestorePurchaseListener() {
        @Override
        public void onRestorePurchaseFailure() {
            Timber.e("Error restoring subscriptions");
            fetchUserEntitlements();
        }

        @Override
        public void onRestorePurchaseSuccess() {
            finishSetup();
        }
    };

    /**
     * Both outcomes finish setup, so a failed entitlement request still lets the app start.
     */
    private TorsaRexCallback<UserEntitlementsModel> entitlementsCallback = new TorsaRexCallback<UserEntitlementsModel>() {
        @Override
        public void onComplete(Response<?> response, UserEntitlementsModel userEntitlements) {
            finishSetup();
        }

        @Override
        public void onError(Call<?> call, Throwable t) {
            finishSetup();
        }
    };

    /**
     * A catalog failure does not block startup; it goes straight to the entitlement refresh.
     */
    private SubscriptionHelper.IapCatalogListener subListener = new SubscriptionHelper.IapCatalogListener() {
        @Override
        public void onIapCatalogFailure(Throwable throwable) {
            Timber.e(throwable);
            fetchUserEntitlements();
        }

        @Override
        public void onIapCatalogSuccess(List<IapCatalogItemModel> iapCatalogItemModels) {
            // Purchases are restored only when the login is not a subscription login; otherwise
            // entitlements are refreshed instead.
            if (!appPreferences.isSubscriptionLogin()) {
                subscriptionHelper.restoreSubscriptionsWithSkuCheck(restoreListener);
            } else {
                fetchUserEntitlements();
            }
        }
    };

    private AuthenticationHelper.AuthenticationListener authListener = new AuthenticationHelper.AuthenticationListener() {
        @Override
        public void onAuthFailure(Throwable error) {
            Timber.e(error);
            showConnectionError();
        }

        @Override
        public void onAuthRetry() {
            // A retry skips the preference setup and goes straight to the catalog fetch.
            subscriptionHelper.fetchIapCatalog(subListener);
        }

        @Override
        public void onAuthSuccess(AuthorizationModel auth) {
            SetupUtil.Companion.setupAppPreferences(auth, appPreferences);
            subscriptionHelper.fetchIapCatalog(subListener);
        }
    };

    /**
     * Called only from finishSetup, after the last step of the chain has reported back.
     */
    private void cleanupHelpers() {
        authenticationHelper.clear();
        subscriptionHelper.clear();
        entitlementsHelper.cleanup();
    }

    private void fetchUserEntitlements() {
        entitlementsHelper.refreshEntitlements(entitlementsCallback);
    }

    private void finishSetup() {
        // We can now officially start the app
        cleanupHelpers();
        finishSplash();
    }

    /**
     * REORDER_TO_FRONT brings an existing RootActivity forward instead of stacking a new one.
     * finish removes the splash from the back stack, and the transition set right after replaces
     * the default animation with a fade.
     */
    private void finishSplash() {
        Intent intent = new Intent(this, RootActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    private void showConnectionError() {
        // Skipped once the activity is finishing. runOnUiThread lets a listener call this from any
        // thread, and it runs at once when already on the main thread.
        if (connectionDialog != null && !isFinishing()) {
            runOnUiThread(() -> connectionDialog.show());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtilKt.enterFullScreen(this);

        // Sensor setup applies only to devices flagged by the isTablet resource.
        if (getResources().getBoolean(R.bool.isTablet)) {
            ViewUtil.setSensor(this);
        }

        setContentView(R.layout.screen_splash);

        // Injection must come before any use of the @Inject fields below.
        DaggerSplashActivityComponent.builder()
                .applicationComponent((ApplicationComponent) DaggerService.getDaggerComponent(getApplicationContext()))
                .build()
                .inject(this);

        // New Relic
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN")
                .withCrashReportingEnabled(true)
                .withLoggingEnabled(false)
                .start(this.getApplication());

        // The subscription helper gets the activity and starts its connection before the auth
        // chain can reach the catalog fetch.
        subscriptionHelper.setActivity(this);
        subscriptionHelper.startConnection();

        connectionDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.connect_error_message)
                .setPositiveButton(R.string.try_again, (dialog, which) -> {
                    // Try again restarts the whole chain from the token refresh with the same
                    // listener.
                    authenticationHelper.refreshToken(authListener);
                    dialog.dismiss();
                }).create();

        // Starts the chain; every later step runs from the listener callbacks.
        authenticationHelper.refreshToken(authListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Localytics receives the new intent here, and the pause and resume events below.
        Localytics.onNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Localytics.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Localytics.onActivityResume(this);
    }
}
