/*
 * Produces a VideoPlayerDeviceConfig, the type behind the provideDisplayHelper name, by handing
 * Resources and an ActivityHelper to VideoPlayerViewModule.createDeviceConfig. Both inputs come
 * from providers that get() queries on every call before the static method builds and null-checks
 * the result.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;

import media.player.config.VideoPlayerDeviceConfig;

import javax.inject.Provider;

public final class DisplayHelperFactory implements dagger.internal.Factory<VideoPlayerDeviceConfig> {
    private final VideoPlayerViewModule module;

    private final Provider<Resources> resourcesProvider;

    private final Provider<ActivityHelper> activityHelperProvider;

    public DisplayHelperFactory(VideoPlayerViewModule module,
            Provider<Resources> resourcesProvider,
            Provider<ActivityHelper> activityHelperProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.activityHelperProvider = activityHelperProvider;
    }

    public static DisplayHelperFactory create(VideoPlayerViewModule module,
            Provider<Resources> resourcesProvider,
            Provider<ActivityHelper> activityHelperProvider) {
        return new DisplayHelperFactory(module, resourcesProvider, activityHelperProvider);
    }

    public static VideoPlayerDeviceConfig provideDisplayHelper(VideoPlayerViewModule module,
            Resources resources, ActivityHelper activityHelper) {
        // The module's result must be non-null; checkNotNullFromProvides throws otherwise.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDeviceConfig(resources, activityHelper));
    }

    @Override
    public VideoPlayerDeviceConfig get() {
        // Java evaluates arguments left to right, so the Resources provider is queried before the
        // ActivityHelper provider, and a failure in the first stops the second from running.
        return provideDisplayHelper(module, resourcesProvider.get(), activityHelperProvider.get());
    }
}
