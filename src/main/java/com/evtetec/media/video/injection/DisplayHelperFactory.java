package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;

import media.player.config.VideoPlayerDeviceConfig;

import ws.b_2;

/**
 * Builds a VideoPlayerDeviceConfig from Resources and an ActivityHelper. VideoPlayerViewFactory
 * receives this type as displayHelper.
 */
public final class DisplayHelperFactory implements gs.d_2<VideoPlayerDeviceConfig> {
    private final VideoPlayerViewModule module;

    private final b_2<Resources> resourcesProvider;

    private final b_2<ActivityHelper> activityHelperProvider;

    public DisplayHelperFactory(VideoPlayerViewModule module,
            b_2<Resources> resourcesProvider,
            b_2<ActivityHelper> activityHelperProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.activityHelperProvider = activityHelperProvider;
    }

    public static DisplayHelperFactory create(VideoPlayerViewModule module,
            b_2<Resources> resourcesProvider,
            b_2<ActivityHelper> activityHelperProvider) {
        return new DisplayHelperFactory(module, resourcesProvider, activityHelperProvider);
    }

    public static VideoPlayerDeviceConfig provideDisplayHelper(VideoPlayerViewModule module,
            Resources resources, ActivityHelper activityHelper) {
        return gs.f_2.e(module.createDeviceConfig(resources, activityHelper));
    }

    @Override
    public VideoPlayerDeviceConfig get() {
        return provideDisplayHelper(module, resourcesProvider.get(), activityHelperProvider.get());
    }
}
