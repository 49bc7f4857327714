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
public final class ImageGalleryShareHelperFactory implements dagger.internal.Factory<ShareHelper> {
    private final ImageGalleryMviModule module;

    private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

    private final javax.inject.Provider<StringResources> stringHelperProvider;

    private final javax.inject.Provider<AnalyticsTracker> shareApplicationDataProvider;

    private final javax.inject.Provider<SendingCourier> courierProvider;

    public ImageGalleryShareHelperFactory(ImageGalleryMviModule module, javax.inject.Provider<ActivityHelper> activityHelperProvider,
            javax.inject.Provider<StringResources> stringHelperProvider, javax.inject.Provider<AnalyticsTracker> shareApplicationDataProvider,
            javax.inject.Provider<SendingCourier> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.courierProvider = courierProvider;
    }

    public static ImageGalleryShareHelperFactory create(ImageGalleryMviModule module,
            javax.inject.Provider<ActivityHelper> activityHelperProvider, javax.inject.Provider<StringResources> stringHelperProvider,
            javax.inject.Provider<AnalyticsTracker> shareApplicationDataProvider, javax.inject.Provider<SendingCourier> courierProvider) {
        return new ImageGalleryShareHelperFactory(module, activityHelperProvider, stringHelperProvider, shareApplicationDataProvider, courierProvider);
    }

    /**
     * The parameters are passed by position, so any
     * reordering must keep the module's parameter order.
     */
    public static ShareHelper proxyProvideShareHelper(ImageGalleryMviModule instance, ActivityHelper activityHelper,
            StringResources stringHelper, AnalyticsTracker shareApplicationData, SendingCourier courier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShareHelper(activityHelper, stringHelper, shareApplicationData, courier));
    }

    @Override
    public ShareHelper get() {
        // All four providers are resolved on every get(), left to right, before provideShareHelper
        // runs.
        return proxyProvideShareHelper(module, activityHelperProvider.get(), stringHelperProvider.get(), shareApplicationDataProvider.get(), courierProvider.get());
    }
}
