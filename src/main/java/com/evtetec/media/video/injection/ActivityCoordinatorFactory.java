package com.evtetec.media.video.injection;

import app.android.StringResources;
import app.analytics.AnalyticsTracker;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import ws.b_2;

/**
 * Provides the ShareHelper made by the module's provideShareHelper; the class name does not match
 * its product.
 */
public final class ActivityCoordinatorFactory implements gs.d_2<ShareHelper> {
    private final VideoPlayerMviModule module;
    private final b_2<ActivityHelper> activityHelperProvider;
    private final b_2<StringResources> analyticsProvider;
    private final b_2<AnalyticsTracker> eventProvider;
    private final b_2<SendingCourier> courierProvider;

    public ActivityCoordinatorFactory(VideoPlayerMviModule module, b_2<ActivityHelper> activityHelperProvider, b_2<StringResources> analyticsProvider, b_2<AnalyticsTracker> eventProvider, b_2<SendingCourier> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventProvider = eventProvider;
        this.courierProvider = courierProvider;
    }

    public static ActivityCoordinatorFactory create(VideoPlayerMviModule module, b_2<ActivityHelper> activityHelperProvider, b_2<StringResources> analyticsProvider, b_2<AnalyticsTracker> eventProvider, b_2<SendingCourier> courierProvider) {
        return new ActivityCoordinatorFactory(module,activityHelperProvider,analyticsProvider,eventProvider,courierProvider);
    }
    /**
     * The StringResources value arrives through analyticsProvider and the AnalyticsTracker through
     * eventProvider; order follows provideShareHelper's parameters.
     */
    public static ShareHelper provideActivityCoordinator(VideoPlayerMviModule instance, ActivityHelper activityHelper, StringResources stringResources, AnalyticsTracker eventLogger, SendingCourier courier) {
        return gs.f_2.e(instance.provideShareHelper(activityHelper,stringResources,eventLogger,courier));
    }
    @Override
    public ShareHelper get() {
        return provideActivityCoordinator(module,activityHelperProvider.get(),analyticsProvider.get(),eventProvider.get(),courierProvider.get());
    }
}
