/*
 * Exposes the MediaIdResolver returned by VideoPlayerDependencies.getMediaProgressService as an
 * injectable binding. get() calls the static provideSession with the stored dependencies each
 * time, so the value reflects whatever the dependency object returns at that moment.
 */
package com.evtetec.media.video.injection;

import media.resolve.MediaIdResolver;

public final class SessionFactory implements dagger.internal.Factory<MediaIdResolver> {
    private final VideoPlayerDependencies dependencies;

    public SessionFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static SessionFactory create(VideoPlayerDependencies dependencies) {
        return new SessionFactory(dependencies);
    }

    /**
     * The value is returned as is, without the dagger.internal.Preconditions.checkNotNullFromProvides wrap that the sibling factories apply.
     */
    public static MediaIdResolver provideSession(VideoPlayerDependencies dependencies) {
        return dependencies.getMediaProgressService();
    }

    @Override
    public MediaIdResolver get() {
        return provideSession(dependencies);
    }
}
