/*
 * Closed marker type whose only subclass is the Default singleton object.
 */
package app.events

sealed class SealedMarker {

    object Default : SealedMarker()
}
