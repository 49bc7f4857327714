/*
 * Exposes the dependencies object's playback personalization repository as the graph's
 * ContentStateSource, through either a provider instance or a static call.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.ContentStateSource;

import dagger.internal.Preconditions;

public final class ContentStateSourceProvider implements dagger.internal.Factory<ContentStateSource> {
    private final EntityLayoutDependencies dependencies;

    public ContentStateSourceProvider(EntityLayoutDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ContentStateSourceProvider create(EntityLayoutDependencies dependencies) {
        return new ContentStateSourceProvider(dependencies);
    }

    /**
     * Caches nothing: each call asks the dependencies again, and a null answer raises a
     * NullPointerException.
     */
    public static ContentStateSource provideContentStateSource(EntityLayoutDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(dependencies.getPlaybackPersonalizationRepository());
    }

    @Override
    public ContentStateSource get() {
        return provideContentStateSource(dependencies);
    }
}
