package com.evtetec.media.video.injection;

import app.android.StringResources;
import analytics.AnalyticsTracker;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import javax.inject.Provider;

/**
 * Provides the ShareHelper made by the module's provideShareHelper; the class name does not match
 * its product.
 */
public final class ActivityCoordinatorFactory implements dagger.internal.Factory<ShareHelper> {
    private final VideoPlayerMviModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<StringResources> analyticsProvider;
    private final Provider<AnalyticsTracker> eventProvider;
    private final Provider<SendingCourier> courierProvider;

    public ActivityCoordinatorFactory(VideoPlayerMviModule module, Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> analyticsProvider, Provider<AnalyticsTracker> eventProvider, Provider<SendingCourier> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventProvider = eventProvider;
        this.courierProvider = courierProvider;
    }

    public static ActivityCoordinatorFactory create(VideoPlayerMviModule module, Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> analyticsProvider, Provider<AnalyticsTracker> eventProvider, Provider<SendingCourier> courierProvider) {
        return new ActivityCoordinatorFactory(module,activityHelperProvider,analyticsProvider,eventProvider,courierProvider);
    }
    /**
     * The StringResources value arrives through analyticsProvider and the AnalyticsTracker through
     * eventProvider; order follows provideShareHelper's parameters.
     */
    public static ShareHelper provideActivityCoordinator(VideoPlayerMviModule instance, ActivityHelper activityHelper, StringResources stringResources, AnalyticsTracker eventLogger, SendingCourier courier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShareHelper(activityHelper,stringResources,eventLogger,courier));
    }
    @Override
    public ShareHelper get() {
        return provideActivityCoordinator(module,activityHelperProvider.get(),analyticsProvider.get(),eventProvider.get(),courierProvider.get());
    }
}
