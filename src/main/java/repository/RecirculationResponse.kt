package repository

/**
 * The feed url the garrazo sheet opens, and its title when the content has one.
 */
class RecirculationResponse(val url: String, val title: String?)
