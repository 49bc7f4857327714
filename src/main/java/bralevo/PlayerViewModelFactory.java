/*
 * get() resolves a MediaPlayerFragment and passes it to the static proxy, which calls the module's
 * provideMediaPlayerServiceViewModel; create() is a static shortcut for the constructor.
 * FullscreenComponentFactory takes its fragment through the same provider type, and
 * MediaPlayerRepositoryFactory consumes the view model type through its mediaTrackProvider field.
 */
package bralevo;

import com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule;
import player.fragments.MediaPlayerFragment;
import player.PlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This supplies a PlayerViewModel, built by the module from the
 * MediaPlayerFragment.
 */
public final class PlayerViewModelFactory implements Factory<PlayerViewModel> {
    private final FullScreenVideoPlayerFragmentDependencyModule module;
    /**
     * The fragment arrives through a provider, so the factory does not hold the fragment itself
     * and reads it again at each get().
     */
    private final Provider<MediaPlayerFragment> fragmentProvider;

    public PlayerViewModelFactory(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, Provider<MediaPlayerFragment> provider) {
        this.module = fullScreenVideoPlayerFragmentDependencyModule;
        this.fragmentProvider = provider;
    }

    public static PlayerViewModelFactory create(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, Provider<MediaPlayerFragment> provider) {
        return new PlayerViewModelFactory(fullScreenVideoPlayerFragmentDependencyModule, provider);
    }

    /**
     * The module's view model result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PlayerViewModel proxyProvidePlayerViewModel(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, MediaPlayerFragment mediaPlayerFragment) {
        return Preconditions.checkNotNullFromProvides(fullScreenVideoPlayerFragmentDependencyModule.provideMediaPlayerServiceViewModel(mediaPlayerFragment));
    }

    @Override
    public PlayerViewModel get() {
        // If the module returns a null view model, get() throws a NullPointerException rather than
        // returning null.
        return proxyProvidePlayerViewModel(this.module, this.fragmentProvider.get());
    }
}
