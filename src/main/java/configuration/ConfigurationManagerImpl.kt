package configuration

import com.evtetec.dtci.media.player.configuration.model.Feature
import player.configuration.PlayerConfiguration

/**
 * Reads the features from the player's configuration.
 */
class ConfigurationManagerImpl(private val playerConfiguration: PlayerConfiguration) : ConfigurationManager {
    override val features: Map<String, Feature>
        get() = playerConfiguration.features
}
