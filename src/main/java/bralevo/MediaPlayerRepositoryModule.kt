package bralevo

import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent
import player.PlayerViewModel

/**
 * The player fragment's media player repository: players made by the media player subcomponent's
 * creator, held by the fragment's player view model so they outlive configuration changes.
 */
class MediaPlayerRepositoryModule {

    fun provideMediaPlayerRepository(
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        playerViewModel: PlayerViewModel
    ): DefaultMediaPlayerRepository =
        DefaultMediaPlayerRepository(mediaPlayerSubcomponent.playerCreationRepository, playerViewModel.mediaPlayerService)
}
