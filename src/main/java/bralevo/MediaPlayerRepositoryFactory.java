/*
 * Supplies a DefaultMediaPlayerRepository that MediaPlayerRepositoryModule builds from a
 * MediaPlayerSubcomponent and a PlayerViewModel. get() resolves both providers and calls the
 * static proxy, which callers holding both values can also use directly; create() wraps the
 * constructor. The repository is the last input of VideoPlayerDependenciesFactory, and the view
 * model type is what PlayerViewModelFactory produces.
 */
package bralevo;

import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;
import player.PlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerRepositoryFactory implements Factory<DefaultMediaPlayerRepository> {
    private final MediaPlayerRepositoryModule module;
    /**
     * The two provider names do not match their types: playerDependenciesProvider yields a
     * MediaPlayerSubcomponent, and mediaTrackProvider yields a PlayerViewModel.
     */
    private final Provider<MediaPlayerSubcomponent> playerDependenciesProvider;
    private final Provider<PlayerViewModel> mediaTrackProvider;

    public MediaPlayerRepositoryFactory(MediaPlayerRepositoryModule mediaPlayerRepositoryModule, Provider<MediaPlayerSubcomponent> provider, Provider<PlayerViewModel> provider2) {
        this.module = mediaPlayerRepositoryModule;
        this.playerDependenciesProvider = provider;
        this.mediaTrackProvider = provider2;
    }

    public static MediaPlayerRepositoryFactory create(MediaPlayerRepositoryModule mediaPlayerRepositoryModule, Provider<MediaPlayerSubcomponent> provider, Provider<PlayerViewModel> provider2) {
        return new MediaPlayerRepositoryFactory(mediaPlayerRepositoryModule, provider, provider2);
    }

    public static DefaultMediaPlayerRepository proxyProvideRepository(MediaPlayerRepositoryModule mediaPlayerRepositoryModule, MediaPlayerSubcomponent mediaPlayerSubcomponent, PlayerViewModel playerViewModel) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerRepositoryModule.provideMediaPlayerRepository(mediaPlayerSubcomponent, playerViewModel));
    }

    @Override
    public DefaultMediaPlayerRepository get() {
        // Following Java's left-to-right argument order, the subcomponent is resolved before the
        // view model.
        return proxyProvideRepository(this.module, this.playerDependenciesProvider.get(), this.mediaTrackProvider.get());
    }
}
