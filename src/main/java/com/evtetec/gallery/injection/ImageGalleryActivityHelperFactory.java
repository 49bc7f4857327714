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
public final class ImageGalleryActivityHelperFactory implements gs.d_2<ShareHelper> {
    private final ImageGalleryMviModule module;

    private final ws.b_2<ActivityHelper> helperProvider;

    private final ws.b_2<StringResources> contextProvider;

    private final ws.b_2<AnalyticsTracker> authProvider;

    private final ws.b_2<SendingCourier> courierProvider;

    public ImageGalleryActivityHelperFactory(ImageGalleryMviModule module, ws.b_2<ActivityHelper> helperProvider,
            ws.b_2<StringResources> contextProvider, ws.b_2<AnalyticsTracker> authProvider,
            ws.b_2<SendingCourier> courierProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.courierProvider = courierProvider;
    }

    public static ImageGalleryActivityHelperFactory create(ImageGalleryMviModule module,
            ws.b_2<ActivityHelper> helperProvider, ws.b_2<StringResources> contextProvider,
            ws.b_2<AnalyticsTracker> authProvider, ws.b_2<SendingCourier> courierProvider) {
        return new ImageGalleryActivityHelperFactory(module, helperProvider, contextProvider, authProvider, courierProvider);
    }

    /**
     * The parameter names do not follow their types: appResources is the ActivityHelper, context
     * is the StringResources and auth is the AnalyticsTracker. They are passed by position, so any
     * reordering must keep the module's parameter order.
     */
    public static ShareHelper proxyProvideActivityHelper(ImageGalleryMviModule instance, ActivityHelper appResources,
            StringResources context, AnalyticsTracker auth, SendingCourier courier) {
        return gs.f_2.e(instance.provideShareHelper(appResources, context, auth, courier));
    }

    @Override
    public ShareHelper get() {
        // All four providers are resolved on every get(), left to right, before provideShareHelper
        // runs.
        return proxyProvideActivityHelper(module, helperProvider.get(), contextProvider.get(), authProvider.get(), courierProvider.get());
    }
}
