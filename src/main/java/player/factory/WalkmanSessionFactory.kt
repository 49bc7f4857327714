/*
 * Contract that combines a Walkman and a configuration manager into a ViewCallback session.
 */
package player.factory

import app.listener.ViewCallback
import com.evtetec.media.walkman.Walkman
import configuration.ConfigurationManager

interface WalkmanSessionFactory {
    fun createSession(walkman: Walkman, configurationManager: ConfigurationManager): ViewCallback
}
