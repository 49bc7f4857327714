/*
 * Exposes the UrlProvider that VideoPlayerDependencies returns from getMeteringRepository as an
 * injectable binding. No module or Provider is involved; get() reads the dependency object on
 * every call and throws if it yields null.
 */
package com.evtetec.media.video.injection;

import app.content.UrlProvider;

public final class MediaAnalyticsFactory implements dagger.internal.Factory<UrlProvider> {
    private final VideoPlayerDependencies dependencies;

    public MediaAnalyticsFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static MediaAnalyticsFactory create(VideoPlayerDependencies dependencies) {
        return new MediaAnalyticsFactory(dependencies);
    }

    public static UrlProvider provideMediaAnalytics(VideoPlayerDependencies dependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getMeteringRepository());
    }

    @Override
    public UrlProvider get() {
        return provideMediaAnalytics(dependencies);
    }
}
