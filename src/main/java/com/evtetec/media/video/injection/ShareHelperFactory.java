package com.evtetec.media.video.injection;

import app.android.StringResources;
import analytics.AnalyticsTracker;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import javax.inject.Provider;

/**
 * Provides the ShareHelper made by the module's provideShareHelper.
 */
public final class ShareHelperFactory implements dagger.internal.Factory<ShareHelper> {
    private final VideoPlayerMviModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<StringResources> stringResourcesProvider;
    private final Provider<AnalyticsTracker> eventLoggerProvider;
    private final Provider<SendingCourier> courierProvider;

    public ShareHelperFactory(VideoPlayerMviModule module, Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider, Provider<AnalyticsTracker> eventLoggerProvider, Provider<SendingCourier> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.courierProvider = courierProvider;
    }

    public static ShareHelperFactory create(VideoPlayerMviModule module, Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider, Provider<AnalyticsTracker> eventLoggerProvider, Provider<SendingCourier> courierProvider) {
        return new ShareHelperFactory(module,activityHelperProvider,stringResourcesProvider,eventLoggerProvider,courierProvider);
    }
    /**
     * The StringResources value arrives through stringResourcesProvider and the AnalyticsTracker through
     * eventLoggerProvider; order follows provideShareHelper's parameters.
     */
    public static ShareHelper provideShareHelper(VideoPlayerMviModule instance, ActivityHelper activityHelper, StringResources stringResources, AnalyticsTracker eventLogger, SendingCourier courier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShareHelper(activityHelper,stringResources,eventLogger,courier));
    }
    @Override
    public ShareHelper get() {
        return provideShareHelper(module,activityHelperProvider.get(),stringResourcesProvider.get(),eventLoggerProvider.get(),courierProvider.get());
    }
}
