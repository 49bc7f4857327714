package com.evtetec.media.video.injection;

public final class EnabledStreamFactory implements gs.d_2<gt.a_2<hs.w_2<Boolean>>> {
    private final VideoPlayerDependencies dependencies;
    public EnabledStreamFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static EnabledStreamFactory create(VideoPlayerDependencies dependencies) {
        return new EnabledStreamFactory(dependencies);
    }
    /**
     * Hands out getAuthenticationPredicate from the dependencies; no bundle or module is involved.
     */
    public static gt.a_2<hs.w_2<Boolean>> provideEnabledStream(VideoPlayerDependencies instance) {
        return gs.f_2.e(instance.getAuthenticationPredicate());
    }
    @Override
    public gt.a_2<hs.w_2<Boolean>> get() {
        return provideEnabledStream(dependencies);
    }
}
