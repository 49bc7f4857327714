/*
 * Supplies a CaptioningManager by asking the Activity provider for the current Activity and
 * passing it to VideoPlayerMviModule.provideCaptioningManager. The static provideCaptioningManager
 * holds the call so it can be used without a factory instance, and get() just feeds it the
 * provider's current value.
 */
package com.evtetec.media.video.injection;

import android.app.Activity;
import android.view.accessibility.CaptioningManager;

import javax.inject.Provider;

public final class CaptioningManagerFactory implements dagger.internal.Factory<CaptioningManager> {
    private final VideoPlayerMviModule module;

    private final Provider<Activity> activityProvider;

    public CaptioningManagerFactory(VideoPlayerMviModule module,
            Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CaptioningManagerFactory create(VideoPlayerMviModule module,
            Provider<Activity> activityProvider) {
        return new CaptioningManagerFactory(module, activityProvider);
    }

    public static CaptioningManager provideCaptioningManager(VideoPlayerMviModule module,
            Activity activity) {
        // checkNotNullFromProvides throws if the module returns null, so callers of get() never
        // receive a null CaptioningManager.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCaptioningManager(activity));
    }

    @Override
    public CaptioningManager get() {
        return provideCaptioningManager(module, activityProvider.get());
    }
}
