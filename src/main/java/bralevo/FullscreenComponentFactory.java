/*
 * Supplies a FragmentNavigatorSubcomponent for the fullscreen player. get() pulls a
 * PrinoTiaComponentBuilder and a MediaPlayerFragment from their providers and hands both to the
 * module's buildNavigatorSubcomponent. Its result type is one of the five inputs that
 * VideoPlayerDependenciesFactory needs, so this factory links the fragment to that dependency
 * bundle.
 */
package bralevo;

import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule;
import player.fragments.MediaPlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenComponentFactory implements Factory<FragmentNavigatorSubcomponent> {
    private final FullScreenVideoPlayerFragmentDependencyModule module;
    /**
     * builderProvider comes from the second constructor argument and fragmentProvider from the
     * third. Swapping them fails to compile because their type arguments differ.
     */
    private final Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> builderProvider;
    private final Provider<MediaPlayerFragment> fragmentProvider;

    public FullscreenComponentFactory(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> provider, Provider<MediaPlayerFragment> provider2) {
        this.module = fullScreenVideoPlayerFragmentDependencyModule;
        this.builderProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static FullscreenComponentFactory create(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> provider, Provider<MediaPlayerFragment> provider2) {
        return new FullscreenComponentFactory(fullScreenVideoPlayerFragmentDependencyModule, provider, provider2);
    }

    /**
     * The builder and the fragment are handed to the module together. Its result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FragmentNavigatorSubcomponent proxyProvideFullscreenComponent(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder prinoTiaComponentBuilder, MediaPlayerFragment mediaPlayerFragment) {
        return Preconditions.checkNotNullFromProvides(fullScreenVideoPlayerFragmentDependencyModule.buildNavigatorSubcomponent(prinoTiaComponentBuilder, mediaPlayerFragment));
    }

    @Override
    public FragmentNavigatorSubcomponent get() {
        // Java evaluates arguments left to right, so the builder is resolved before the fragment.
        // Both are fetched again on every call.
        return proxyProvideFullscreenComponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }
}
