/*
 * Sealed result type, with Empty2 as a stateless object case.
 */
package app.feed3

sealed class Result2 {
    object Empty2 : Result2()
}
