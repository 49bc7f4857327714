package com.evtetec.gallery.injection;

import analytics.AnalyticsTracker;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;

import app.android.StringResources;

/**
 * Builds a ShareHelper, not an ActivityHelper, from four inputs through the module's
 * provideShareHelper.
 */
public final class ImageGalleryActivityHelperFactory implements dagger.internal.Factory<ShareHelper> {
    private final ImageGalleryMviModule module;

    private final javax.inject.Provider<ActivityHelper> helperProvider;

    private final javax.inject.Provider<StringResources> contextProvider;

    private final javax.inject.Provider<AnalyticsTracker> authProvider;

    private final javax.inject.Provider<SendingCourier> courierProvider;

    public ImageGalleryActivityHelperFactory(ImageGalleryMviModule module, javax.inject.Provider<ActivityHelper> helperProvider,
            javax.inject.Provider<StringResources> contextProvider, javax.inject.Provider<AnalyticsTracker> authProvider,
            javax.inject.Provider<SendingCourier> courierProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.courierProvider = courierProvider;
    }

    public static ImageGalleryActivityHelperFactory create(ImageGalleryMviModule module,
            javax.inject.Provider<ActivityHelper> helperProvider, javax.inject.Provider<StringResources> contextProvider,
            javax.inject.Provider<AnalyticsTracker> authProvider, javax.inject.Provider<SendingCourier> courierProvider) {
        return new ImageGalleryActivityHelperFactory(module, helperProvider, contextProvider, authProvider, courierProvider);
    }

    /**
     * The parameter names do not follow their types: appResources is the ActivityHelper, context
     * is the StringResources and auth is the AnalyticsTracker. They are passed by position, so any
     * reordering must keep the module's parameter order.
     */
    public static ShareHelper proxyProvideActivityHelper(ImageGalleryMviModule instance, ActivityHelper appResources,
            StringResources context, AnalyticsTracker auth, SendingCourier courier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShareHelper(appResources, context, auth, courier));
    }

    @Override
    public ShareHelper get() {
        // All four providers are resolved on every get(), left to right, before provideShareHelper
        // runs.
        return proxyProvideActivityHelper(module, helperProvider.get(), contextProvider.get(), authProvider.get(), courierProvider.get());
    }
}
