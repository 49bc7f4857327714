/*
 * Holds an optional tap; a null tap means there is none.
 */
package app.issue

data class Actions2(
    val tap: Tap2?
)
