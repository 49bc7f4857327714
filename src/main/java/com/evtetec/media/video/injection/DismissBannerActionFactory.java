package com.evtetec.media.video.injection;

public final class DismissBannerActionFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable>> {
    private final VideoPlayerDependencies dependencies;
    public DismissBannerActionFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static DismissBannerActionFactory create(VideoPlayerDependencies dependencies) {
        return new DismissBannerActionFactory(dependencies);
    }
    /**
     * Provides the dismiss-banner action from getDismissBannerAction; the dependencies object is
     * fixed at construction.
     */
    public static kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable> provideDismissBannerAction(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getDismissBannerAction());
    }
    @Override
    public kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable> get() {
        return provideDismissBannerAction(dependencies);
    }
}
