/*
 * Describes a rectangle by its size and its top-left corner coordinates.
 */
package app.issue

data class Rectangle2(
    val size: Size,
    val topLeft: Coordinates)
