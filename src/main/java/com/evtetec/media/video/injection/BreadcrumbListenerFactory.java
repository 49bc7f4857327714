/*
 * Supplies a BreadcrumbListener by calling getBreadCrumber on the VideoPlayerDependencies object
 * fixed at construction. No other provider is involved, so every get() asks that same object
 * again.
 */
package com.evtetec.media.video.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class BreadcrumbListenerFactory implements dagger.internal.Factory<BreadcrumbListener> {
    private final VideoPlayerDependencies dependencies;
    public BreadcrumbListenerFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static BreadcrumbListenerFactory create(VideoPlayerDependencies dependencies) {
        return new BreadcrumbListenerFactory(dependencies);
    }
    public static BreadcrumbListener provideBreadcrumbListener(VideoPlayerDependencies instance) {
        // A null from getBreadCrumber raises a NullPointerException at this point.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
    }
    @Override
    public BreadcrumbListener get() {
        return provideBreadcrumbListener(dependencies);
    }
}
