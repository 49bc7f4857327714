package bralevo;

import app.api2.AppServices;
import app.player.creation.PlayerCreationDependencies;
import app.player.creation.PlayerTracksData;
import app.plugins.PlayerPlugin;
import audio.focus.AudioFocusManager;
import com.evtetec.media.authentication.AuthenticationManager;
import com.evtetec.media.datasource.DataSourceManager;
import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import configuration.ConfigurationManager;
import player.factory.WalkmanFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MediaPlayerHostFactory implements Factory<PlayerCreationDependencies> {
    /**
     * Despite the name, this returns PlayerCreationDependencies. All nine collaborators have
     * distinct types, so passing them in the wrong order fails to compile.
     */
    public static PlayerCreationDependencies provideMediaPlayerHost(MediaPlayerFactoryModule mediaPlayerFactoryModule, WalkmanFactory walkmanFactory, DataSourceManager dataSourceManager, AuthenticationManager authenticationManager, SessionManager sessionManager, ConfigurationManager configurationManager, List<PlayerPlugin> list, AppServices appServices, PlayerTracksData playerTracksData, AudioFocusManager audioFocusManager) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerCreationDependencies(walkmanFactory, dataSourceManager, authenticationManager, sessionManager, configurationManager, list, appServices, playerTracksData, audioFocusManager));
    }
}
