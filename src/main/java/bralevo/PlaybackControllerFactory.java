package bralevo;

import com.evtetec.torsarex.media.injection.FullScreenVideoPlayerFragmentDependencyModule;
import player.fragments.MediaPlayerFragment;
import player.PlayerViewModel;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Despite the class name, this supplies a PlayerViewModel, built by the module from the
 * MediaPlayerFragment.
 */
public final class PlaybackControllerFactory implements d_2<PlayerViewModel> {
    private final FullScreenVideoPlayerFragmentDependencyModule module;
    private final b_2<MediaPlayerFragment> fragmentProvider;

    public PlaybackControllerFactory(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, b_2<MediaPlayerFragment> provider) {
        this.module = fullScreenVideoPlayerFragmentDependencyModule;
        this.fragmentProvider = provider;
    }

    public static PlaybackControllerFactory create(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, b_2<MediaPlayerFragment> provider) {
        return new PlaybackControllerFactory(fullScreenVideoPlayerFragmentDependencyModule, provider);
    }

    /**
     * The module's view model result passes through f_2.e before it is returned.
     */
    public static PlayerViewModel proxyProvideMediaPlaybackController(FullScreenVideoPlayerFragmentDependencyModule fullScreenVideoPlayerFragmentDependencyModule, MediaPlayerFragment mediaPlayerFragment) {
        return f_2.e(fullScreenVideoPlayerFragmentDependencyModule.provideMediaPlayerServiceViewModel(mediaPlayerFragment));
    }

    @Override
    public PlayerViewModel get() {
        // The fragment is fetched from its provider on each call. This class keeps no view model
        // between calls.
        return proxyProvideMediaPlaybackController(this.module, this.fragmentProvider.get());
    }
}
