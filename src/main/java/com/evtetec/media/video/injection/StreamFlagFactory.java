package com.evtetec.media.video.injection;

public final class StreamFlagFactory implements gs.d_2<gt.l_2<Boolean, hs.a_2>> {
    private final VideoPlayerDependencies dependencies;
    public StreamFlagFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static StreamFlagFactory create(VideoPlayerDependencies dependencies) {
        return new StreamFlagFactory(dependencies);
    }
    /**
     * Provides the dismiss-banner action from getDismissBannerAction; the dependencies object is
     * fixed at construction.
     */
    public static gt.l_2<Boolean, hs.a_2> provideStreamFlag(VideoPlayerDependencies instance) {
        return gs.f_2.e(instance.getDismissBannerAction());
    }
    @Override
    public gt.l_2<Boolean, hs.a_2> get() {
        return provideStreamFlag(dependencies);
    }
}
