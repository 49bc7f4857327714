package player.configuration

import com.evtetec.dtci.media.player.configuration.model.Feature

/**
 * Where the player's configuration comes from.
 */
interface PlayerConfiguration {
    /**
     * The player's features by name; none unless an implementation gives them.
     */
    val features: Map<String, Feature>
        get() = emptyMap()
}
