package com.evtetec.media.video.injection;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;
import ws.b_2;

public final class AccessibilityManagerFactory implements gs.d_2<AccessibilityManager> {
    private final VideoPlayerMviModule module;
    private final b_2<Application> applicationProvider;
    public AccessibilityManagerFactory(VideoPlayerMviModule module, b_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
    public static AccessibilityManagerFactory create(VideoPlayerMviModule module, b_2<Application> applicationProvider) {
        return new AccessibilityManagerFactory(module,applicationProvider);
    }
    /**
     * Takes the Application, not an Activity, as the input the module uses to obtain the
     * AccessibilityManager.
     */
    public static AccessibilityManager provideAccessibilityManager(VideoPlayerMviModule instance, Application application) {
        return gs.f_2.e(instance.provideAccessibilityManager(application));
    }
    @Override
    public AccessibilityManager get() {
        return provideAccessibilityManager(module,applicationProvider.get());
    }
}
