package app.commerce

/**
 * Configuration for showing the commerce container.
 *
 * @property showHeroScrim true to draw a scrim over the hero image.
 * @property checkForEligibility true to check products for eligibility.
 */
data class CommerceContainerConfiguration(
    val showHeroScrim: Boolean = true,
    val checkForEligibility: Boolean = false
)
