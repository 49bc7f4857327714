/*
 * Gathers nine collaborators and has the module bundle them into a PlayerCreationDependencies.
 * Each collaborator arrives through its own provider, and get() resolves all nine on every call
 * before making a single module call. Each input type is one that another factory in this package
 * produces: WalkmanFactory from PlayerNetworkClientFactory, SessionManager from
 * PlayerSessionManagerFactory, the plugin list from PlayerModuleTrackListFactory, AppServices from
 * PlayerCourierRouterFactory, PlayerTracksData from PlayerModuleMediaConfigFactory, and the others
 * from their namesake factories. The bundle type is what MediaPlayerRepositoryCreatorFactory
 * consumes.
 */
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
import javax.inject.Provider;

import java.util.List;

public final class PlayerCreationDependenciesFactory implements Factory<PlayerCreationDependencies> {
    private final MediaPlayerFactoryModule module;
    /**
     * Each provider field is final and is set once by the constructor. Whether repeated get()
     * calls share instances is decided by the providers, not by this class.
     */
    private final Provider<WalkmanFactory> walkmanFactoryProvider;
    private final Provider<DataSourceManager> dataSourceManagerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;
    /**
     * One provider supplies the whole plugin list as a single List rather than as separate
     * plugins.
     */
    private final Provider<List<PlayerPlugin>> pluginsProvider;
    private final Provider<AppServices> appServicesProvider;
    private final Provider<PlayerTracksData> playerTracksDataProvider;
    private final Provider<AudioFocusManager> audioFocusManagerProvider;

    public PlayerCreationDependenciesFactory(MediaPlayerFactoryModule module, Provider<WalkmanFactory> walkmanFactoryProvider, Provider<DataSourceManager> dataSourceManagerProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<List<PlayerPlugin>> pluginsProvider, Provider<AppServices> appServicesProvider, Provider<PlayerTracksData> playerTracksDataProvider, Provider<AudioFocusManager> audioFocusManagerProvider) {
        this.module = module;
        this.walkmanFactoryProvider = walkmanFactoryProvider;
        this.dataSourceManagerProvider = dataSourceManagerProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.pluginsProvider = pluginsProvider;
        this.appServicesProvider = appServicesProvider;
        this.playerTracksDataProvider = playerTracksDataProvider;
        this.audioFocusManagerProvider = audioFocusManagerProvider;
    }

    @Override
    public PlayerCreationDependencies get() {
        // Java evaluates these nine provider calls left to right, so the WalkmanFactory is
        // resolved first and the AudioFocusManager last. If any provider throws, the call ends
        // before the module runs.
        return providePlayerCreationDependencies(module, walkmanFactoryProvider.get(), dataSourceManagerProvider.get(), authenticationManagerProvider.get(), sessionManagerProvider.get(), configurationManagerProvider.get(), pluginsProvider.get(), appServicesProvider.get(), playerTracksDataProvider.get(), audioFocusManagerProvider.get());
    }

    /**
     * This returns PlayerCreationDependencies. All nine collaborators have
     * distinct types, so passing them in the wrong order fails to compile.
     */
    public static PlayerCreationDependencies providePlayerCreationDependencies(MediaPlayerFactoryModule mediaPlayerFactoryModule, WalkmanFactory walkmanFactory, DataSourceManager dataSourceManager, AuthenticationManager authenticationManager, SessionManager sessionManager, ConfigurationManager configurationManager, List<PlayerPlugin> list, AppServices appServices, PlayerTracksData playerTracksData, AudioFocusManager audioFocusManager) {
        // A null bundle from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerCreationDependencies(walkmanFactory, dataSourceManager, authenticationManager, sessionManager, configurationManager, list, appServices, playerTracksData, audioFocusManager));
    }
}
