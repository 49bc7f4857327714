package player.configuration

/**
 * Where the player's configuration comes from.
 */
interface PlayerConfiguration
