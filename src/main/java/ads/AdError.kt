package ads

/**
 * An error an ad reported.
 */
class AdError
