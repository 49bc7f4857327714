/*
 * Returns a new PlayerObserver as the ViewCallback on every call, and never reads the Walkman or
 * the ConfigurationManager it is passed.
 */
package app.ads

import com.evtetec.media.walkman.Walkman
import app.listener.ViewCallback
import app.player.PlayerObserver
import configuration.ConfigurationManager
import player.factory.WalkmanSessionFactory

object AdsSessionFactory : WalkmanSessionFactory {
    override fun createSession(walkman: Walkman, configurationManager: ConfigurationManager): ViewCallback {
        return PlayerObserver()
    }
}
