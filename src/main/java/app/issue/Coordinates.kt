/*
 * A plain pair of integer x and y values, compared by value.
 */
package app.issue

data class Coordinates(
    val x: Int,
    val y: Int
)
