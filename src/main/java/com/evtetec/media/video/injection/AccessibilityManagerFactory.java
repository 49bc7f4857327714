/*
 * Supplies an AccessibilityManager to the graph by asking VideoPlayerMviModule to build one from
 * the Application. get() takes the Application from its provider on each call and passes the
 * module and the Application to the static provideAccessibilityManager, which callers can also use
 * directly without a factory instance.
 */
package com.evtetec.media.video.injection;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;
import javax.inject.Provider;

public final class AccessibilityManagerFactory implements dagger.internal.Factory<AccessibilityManager> {
    private final VideoPlayerMviModule module;
    private final Provider<Application> applicationProvider;
    public AccessibilityManagerFactory(VideoPlayerMviModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
    public static AccessibilityManagerFactory create(VideoPlayerMviModule module, Provider<Application> applicationProvider) {
        return new AccessibilityManagerFactory(module,applicationProvider);
    }
    public static AccessibilityManager provideAccessibilityManager(VideoPlayerMviModule instance, Application application) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException here,
        // so dependents never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccessibilityManager(application));
    }
    @Override
    public AccessibilityManager get() {
        return provideAccessibilityManager(module,applicationProvider.get());
    }
}
