package bralevo;

import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule;
import player.fragments.MediaPlayerFragment;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Produces a FragmentNavigatorSubcomponent from a component builder and the fragment. Both come
 * from providers that are consulted on every get().
 */
public final class FullscreenComponentFactory implements d_2<FragmentNavigatorSubcomponent> {
    private final FullScreenVideoPlayerFragmentDependencyModule module;
    private final b_2<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> builderProvider;
    private final b_2<MediaPlayerFragment> fragmentProvider;

    public FullscreenComponentFactory(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, b_2<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> provider, b_2<MediaPlayerFragment> provider2) {
        this.module = fullScreenVideoPlayerFragmentDependencyModule;
        this.builderProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static FullscreenComponentFactory create(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, b_2<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> provider, b_2<MediaPlayerFragment> provider2) {
        return new FullscreenComponentFactory(fullScreenVideoPlayerFragmentDependencyModule, provider, provider2);
    }

    /**
     * The builder and the fragment are handed to the module together. Its result passes through
     * f_2.e.
     */
    public static FragmentNavigatorSubcomponent proxyProvideFullscreenComponent(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder prinoTiaComponentBuilder, MediaPlayerFragment mediaPlayerFragment) {
        return f_2.e(fullScreenVideoPlayerFragmentDependencyModule.buildNavigatorSubcomponent(prinoTiaComponentBuilder, mediaPlayerFragment));
    }

    @Override
    public FragmentNavigatorSubcomponent get() {
        // The builder is resolved before the fragment, matching argument order. No subcomponent is
        // retained between calls.
        return proxyProvideFullscreenComponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }
}
