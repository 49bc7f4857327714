/*
 * Holds an integer width and height as an immutable value.
 */
package app.issue

data class Size2(
    val width: Int,
    val height: Int)
