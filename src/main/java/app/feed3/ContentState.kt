/*
 * Sealed content state, with Placeholder as a stateless object case.
 */
package app.feed3

sealed class ContentState {
    object Placeholder : ContentState()
}
