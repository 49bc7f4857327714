/*
 * Holds gridCount and gridSpacing; calculateSpacing doubles contentWidth, so 180f gives 360f, and
 * returns gridCount as a Float when the width is null.
 */
package app.prism.layout

data class DefaultPrismLayoutConfiguration(
    override val gridCount: Int,
    override val gridSpacing: Float
) : PrismLayoutConfiguration {

    override fun calculateSpacing(
        contentWidth: Float?
    ): Float {
        return if (contentWidth != null) contentWidth * 2 else gridCount.toFloat()
    }
}
