/*
 * Grid column count and spacing, plus spacing computed from an optional content width.
 */
package app.prism.layout

interface PrismLayoutConfiguration {
    fun calculateSpacing(contentWidth: Float?): Float
    val gridCount: Int
    val gridSpacing: Float
}
