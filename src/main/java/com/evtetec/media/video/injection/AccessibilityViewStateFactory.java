package com.evtetec.media.video.injection;

import android.view.accessibility.AccessibilityManager;
import com.evtetec.media.video.view.VideoIntent;
import ws.b_2;

public final class AccessibilityViewStateFactory implements gs.d_2<hs.p_2<VideoIntent>> {
    private final VideoPlayerMviModule module;
    private final b_2<AccessibilityManager> managerProvider;
    public AccessibilityViewStateFactory(VideoPlayerMviModule module, b_2<AccessibilityManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }
    public static AccessibilityViewStateFactory create(VideoPlayerMviModule module, b_2<AccessibilityManager> managerProvider) {
        return new AccessibilityViewStateFactory(module,managerProvider);
    }
    /**
     * Produces an hs.p_2 of VideoIntent from provideAccessibilityIntents; ViewStateFactory yields
     * the same type from a different input.
     */
    public static hs.p_2<VideoIntent> provideAccessibilityViewState(VideoPlayerMviModule instance, AccessibilityManager manager) {
        return gs.f_2.e(instance.provideAccessibilityIntents(manager));
    }
    @Override
    public hs.p_2<VideoIntent> get() {
        return provideAccessibilityViewState(module,managerProvider.get());
    }
}
