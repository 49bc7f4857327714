package ads

/**
 * The size an ad is shown at.
 */
class AdDimensions
