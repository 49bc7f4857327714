package com.torsarex.app;

import android.app.Application;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.ApiModule;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.ApplicationComponent;
import com.torsarex.di.ApplicationModule;
import com.torsarex.di.DaggerApplicationComponent;
import com.torsarex.model.application.AppSettingsModel;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.util.RemoteConfig;
import com.torsarex.util.garlavo.Garlavo;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastConfiguration;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import mortar.MortarScope;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The older app's Application: builds the application component, hands it out as the system
 * service "_dagger_service" (DaggerService), and starts the app-wide helpers.
 */
public class TorsaRexApp extends Application {

    /**
     * The API host; the paths of TorsaRexService are relative to it. The torsarex.api.host setting (a
     * system property) points it at another server, such as the content server stand-in on this
     * machine, which serves them from its content folder legacy/.
     */
    public static final String API_BASE_URL = System.getProperty("torsarex.api.host") != null
            ? System.getProperty("torsarex.api.host") + "/legacy/" : "https://api.example/v1/";

    @Inject ApplicationRepository applicationRepository;
    @Inject AppPreferences preferences;
    @Inject TorsaRexAnalytics analytics;
    @Inject AuthenticationHelper authenticationHelper;
    @Inject OkHttpClient imageClient;
    @Inject RemoteConfig remoteConfig;

    private Garlavo garlavo;
    private ApplicationComponent component;
    private MortarScope rootScope;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());

        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiModule(new ApiModule(API_BASE_URL, System.getProperty("http.agent", "Android")))
                .build();
        component.inject(this);

        // Calls made through NetworkManager wait for a running token refresh.
        NetworkManager.instantiate(preferences, analytics, authenticationHelper);

        // Images come through the client that shares the API's disk cache.
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(imageClient)).build());

        // The cast framework, with the library's default configuration (its video controller and
        // playlist activities); NLCastOptionsProvider hands it to the framework.
        NLCast.getManager().init(this, new NLCastConfiguration.Builder().build());

        remoteConfig.setup();
        fetchAppSettings();
        // Its push service, off in the manifest it shares with the program, runs under this Application.
        getPackageManager().setComponentEnabledSetting(new android.content.ComponentName(this, com.torsarex.service.TorsaRexMessagingService.class),
                android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, android.content.pm.PackageManager.DONT_KILL_APP);
    }

    /**
     * The server's feature switches are kept in the preferences; without a reply the stored ones
     * stay.
     */
    private void fetchAppSettings() {
        applicationRepository.fetchAppSettings(new TorsaRexCallback<AppSettingsModel>() {
            @Override
            public void onComplete(Response<?> response, AppSettingsModel settings) {
                if (settings != null) {
                    preferences.setPromoEnabled(settings.isWatchPromotionEnabled());
                    preferences.setInAppPurchasingEnabled(settings.isInAppPurchasingEnabled());
                }
            }

            @Override
            public void onError(Call<?> call, Throwable throwable) {
                Timber.e(throwable, "App settings not fetched");
            }
        });
    }

    public void setGarlavo(Garlavo garlavo) {
        this.garlavo = garlavo;
    }

    /**
     * The application component is asked for through DaggerService.getDaggerComponent(context);
     * the root Mortar scope, whose children are the activities' scopes, through
     * MortarScope.getScope(context).
     */
    @Override
    public Object getSystemService(String name) {
        if (DaggerService.SERVICE_NAME.equals(name)) {
            return component;
        }
        if (rootScope == null) {
            rootScope = MortarScope.buildRootScope().build("Root");
        }
        if (rootScope.hasService(name)) {
            return rootScope.getService(name);
        }
        return super.getSystemService(name);
    }
}
