package com.evtetec.media.video.injection;

public final class StreamFlagFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable>> {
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
    public static kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable> provideStreamFlag(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getDismissBannerAction());
    }
    @Override
    public kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable> get() {
        return provideStreamFlag(dependencies);
    }
}
