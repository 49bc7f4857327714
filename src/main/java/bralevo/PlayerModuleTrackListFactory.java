package bralevo;

import app.player.telemetry.SessionTelemetryTracker;
import app.plugins.PlayerPlugin;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PlayerModuleTrackListFactory implements Factory<List<PlayerPlugin>> {
    /**
     * Builds the plugin list through the module, using the telemetry tracker. The module's result
     * goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static List<PlayerPlugin> provideTrackList(MediaPlayerFactoryModule mediaPlayerFactoryModule, SessionTelemetryTracker sessionTelemetryTracker) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.providePlayerPlugins(sessionTelemetryTracker));
    }
}
