package app.issue

/**
 * The action may be null, so callers must handle its absence.
 */
data class Tap(val action: String?)
