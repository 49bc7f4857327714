/*
 * Supplies a list of PlayerPlugin, not a track list, by handing a SessionTelemetryTracker to the
 * module's providePlayerPlugins. The tracker type comes from PlayerEventPublisherFactory, and the
 * list is one of the inputs of PlayerCreationDependenciesFactory.
 */
package bralevo;

import app.player.telemetry.SessionTelemetryTracker;
import app.plugins.PlayerPlugin;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import javax.inject.Provider;

public final class PlayerModuleTrackListFactory implements Factory<List<PlayerPlugin>> {
    private final MediaPlayerFactoryModule module;
    private final Provider<SessionTelemetryTracker> sessionTelemetryTrackerProvider;

    public PlayerModuleTrackListFactory(MediaPlayerFactoryModule module, Provider<SessionTelemetryTracker> sessionTelemetryTrackerProvider) {
        this.module = module;
        this.sessionTelemetryTrackerProvider = sessionTelemetryTrackerProvider;
    }

    @Override
    public List<PlayerPlugin> get() {
        // Each call fetches the tracker and asks the module for the list again. Whether the module
        // returns a new list or a shared one is up to the module.
        return provideTrackList(module, sessionTelemetryTrackerProvider.get());
    }
    /**
     * Builds the plugin list through the module, using the telemetry tracker. The module's result
     * goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static List<PlayerPlugin> provideTrackList(MediaPlayerFactoryModule mediaPlayerFactoryModule, SessionTelemetryTracker sessionTelemetryTracker) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerPlugins(sessionTelemetryTracker));
    }
}
