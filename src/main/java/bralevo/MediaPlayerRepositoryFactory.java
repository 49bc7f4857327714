package bralevo;

import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository;
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent;
import player.PlayerViewModel;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Builds the repository from a MediaPlayerSubcomponent and a PlayerViewModel. Both providers are
 * queried on every get(), so no repository is cached here.
 */
public final class MediaPlayerRepositoryFactory implements d_2<DefaultMediaPlayerRepository> {
    private final MediaPlayerRepositoryModule module;
    /**
     * Field names differ from their contents: playerDependenciesProvider yields
     * MediaPlayerSubcomponent, and mediaTrackProvider yields PlayerViewModel.
     */
    private final b_2<MediaPlayerSubcomponent> playerDependenciesProvider;
    private final b_2<PlayerViewModel> mediaTrackProvider;

    public MediaPlayerRepositoryFactory(MediaPlayerRepositoryModule mediaPlayerRepositoryModule, b_2<MediaPlayerSubcomponent> provider, b_2<PlayerViewModel> provider2) {
        this.module = mediaPlayerRepositoryModule;
        this.playerDependenciesProvider = provider;
        this.mediaTrackProvider = provider2;
    }

    public static MediaPlayerRepositoryFactory create(MediaPlayerRepositoryModule mediaPlayerRepositoryModule, b_2<MediaPlayerSubcomponent> provider, b_2<PlayerViewModel> provider2) {
        return new MediaPlayerRepositoryFactory(mediaPlayerRepositoryModule, provider, provider2);
    }

    public static DefaultMediaPlayerRepository proxyProvideRepository(MediaPlayerRepositoryModule mediaPlayerRepositoryModule, MediaPlayerSubcomponent mediaPlayerSubcomponent, PlayerViewModel playerViewModel) {
        return f_2.e(mediaPlayerRepositoryModule.provideMediaPlayerRepository(mediaPlayerSubcomponent, playerViewModel));
    }

    @Override
    public DefaultMediaPlayerRepository get() {
        // The subcomponent is resolved before the view model, matching argument order.
        return proxyProvideRepository(this.module, this.playerDependenciesProvider.get(), this.mediaTrackProvider.get());
    }
}
