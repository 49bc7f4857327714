package player.support

/**
 * Defaults to false, so the lowest estimates apply only when set explicitly.
 */
data class ExoPlayerConfiguration (
    /**
     * Enables the usage of lowest initial startup bit rates.
     */
    val lowestInitialBitrateEstimatesEnabled: Boolean = false,
)
