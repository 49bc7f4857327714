package com.evtetec.media.video.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class DependencyBFactory implements dagger.internal.Factory<BreadcrumbListener> {
    private final VideoPlayerDependencies dependencies;
    public DependencyBFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static DependencyBFactory create(VideoPlayerDependencies dependencies) {
        return new DependencyBFactory(dependencies);
    }
    /**
     * Supplies the BreadcrumbListener returned by getBreadCrumber on the dependencies object fixed
     * at construction.
     */
    public static BreadcrumbListener provideDependencyB(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
    }
    @Override
    public BreadcrumbListener get() {
        return provideDependencyB(dependencies);
    }
}
