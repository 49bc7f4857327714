package configuration

import com.evtetec.dtci.media.player.configuration.model.Feature

/**
 * The player's remote configuration: its features by name.
 */
interface ConfigurationManager {
    val features: Map<String, Feature>
}
