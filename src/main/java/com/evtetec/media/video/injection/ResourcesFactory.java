package com.evtetec.media.video.injection;

import android.app.Activity;
import android.content.res.Resources;

import ws.b_2;

/**
 * Gets Resources from the Activity supplied at call time rather than from the Application.
 */
public final class ResourcesFactory implements gs.d_2<Resources> {
    private final VideoPlayerViewModule module;

    private final b_2<Activity> activityProvider;

    public ResourcesFactory(VideoPlayerViewModule module, b_2<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ResourcesFactory create(VideoPlayerViewModule module,
            b_2<Activity> activityProvider) {
        return new ResourcesFactory(module, activityProvider);
    }

    public static Resources provideResources(VideoPlayerViewModule module, Activity activity) {
        return gs.f_2.e(module.getActivityResources(activity));
    }

    @Override
    public Resources get() {
        return provideResources(module, activityProvider.get());
    }
}
