/*
 * Supplies an Observable of VideoIntent that VideoPlayerMviModule builds from an
 * AccessibilityManager. The module is fixed for the factory's life. On each get() it is paired
 * with a manager taken fresh from managerProvider, and the result is null-checked before it is
 * returned.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.AccessibilityManager;
import com.evtetec.media.video.view.VideoIntent;
import javax.inject.Provider;

public final class AccessibilityViewStateFactory implements dagger.internal.Factory<io.reactivex.Observable<VideoIntent>> {
    private final VideoPlayerMviModule module;
    private final Provider<AccessibilityManager> managerProvider;
    public AccessibilityViewStateFactory(VideoPlayerMviModule module, Provider<AccessibilityManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }
    public static AccessibilityViewStateFactory create(VideoPlayerMviModule module, Provider<AccessibilityManager> managerProvider) {
        return new AccessibilityViewStateFactory(module,managerProvider);
    }
    /**
     * Produces an io.reactivex.Observable of VideoIntent from provideAccessibilityIntents; ViewStateFactory yields
     * the same type from a different input.
     */
    public static io.reactivex.Observable<VideoIntent> provideAccessibilityViewState(VideoPlayerMviModule instance, AccessibilityManager manager) {
        // A null from provideAccessibilityIntents ends in a NullPointerException here instead of
        // reaching subscribers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccessibilityIntents(manager));
    }
    @Override
    public io.reactivex.Observable<VideoIntent> get() {
        return provideAccessibilityViewState(module,managerProvider.get());
    }
}
