/*
 * Implements PlayerConfiguration and holds a Configuration that defaults to a freshly constructed
 * one. The class body declares no members of its own.
 */
package app.player.config

import com.evtetec.dtci.media.player.configuration.model.Configuration
import player.configuration.PlayerConfiguration

class ConfigurationProvider(private val configuration: Configuration = Configuration()) : PlayerConfiguration {

}
