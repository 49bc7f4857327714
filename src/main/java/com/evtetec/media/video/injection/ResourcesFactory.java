/*
 * Derives a Resources instance from the current Activity through
 * VideoPlayerViewModule.getActivityResources. Other factories in this package take a
 * Provider<Resources>, so this binding can sit upstream of them; get() queries the Activity
 * provider on each call and null-checks the module's answer.
 */
package com.evtetec.media.video.injection;

import android.app.Activity;
import android.content.res.Resources;

import javax.inject.Provider;

public final class ResourcesFactory implements dagger.internal.Factory<Resources> {
    private final VideoPlayerViewModule module;

    private final Provider<Activity> activityProvider;

    public ResourcesFactory(VideoPlayerViewModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ResourcesFactory create(VideoPlayerViewModule module,
            Provider<Activity> activityProvider) {
        return new ResourcesFactory(module, activityProvider);
    }

    public static Resources provideResources(VideoPlayerViewModule module, Activity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getActivityResources(activity));
    }

    @Override
    public Resources get() {
        return provideResources(module, activityProvider.get());
    }
}
