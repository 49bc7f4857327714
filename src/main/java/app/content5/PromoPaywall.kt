package app.content5

/**
 * The action of a settings item that opens the promotional paywall.
 */
data class PromoPaywall(
    override val id: String = "",
) : Identifiable
