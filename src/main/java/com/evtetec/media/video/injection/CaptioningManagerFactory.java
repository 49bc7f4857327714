package com.evtetec.media.video.injection;

import android.app.Activity;
import android.view.accessibility.CaptioningManager;

import ws.b_2;

/**
 * Builds a CaptioningManager through the module from an Activity instead of from the Application.
 */
public final class CaptioningManagerFactory implements gs.d_2<CaptioningManager> {
    private final VideoPlayerMviModule module;

    private final b_2<Activity> activityProvider;

    public CaptioningManagerFactory(VideoPlayerMviModule module,
            b_2<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CaptioningManagerFactory create(VideoPlayerMviModule module,
            b_2<Activity> activityProvider) {
        return new CaptioningManagerFactory(module, activityProvider);
    }

    public static CaptioningManager provideCaptioningManager(VideoPlayerMviModule module,
            Activity activity) {
        return gs.f_2.e(module.provideCaptioningManager(activity));
    }

    @Override
    public CaptioningManager get() {
        return provideCaptioningManager(module, activityProvider.get());
    }
}
