package bralevo;

import app.player.telemetry.SessionTelemetryTracker;
import app.plugins.PlayerPlugin;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

import java.util.List;

public final class PlayerModuleTrackListFactory implements d_2<List<PlayerPlugin>> {
    /**
     * Builds the plugin list through the module, using the telemetry tracker. The module's result
     * goes through f_2.e before it is returned.
     */
    public static List<PlayerPlugin> provideTrackList(MediaPlayerFactoryModule mediaPlayerFactoryModule, SessionTelemetryTracker sessionTelemetryTracker) {
        return f_2.e(mediaPlayerFactoryModule.providePlayerPlugins(sessionTelemetryTracker));
    }
}
