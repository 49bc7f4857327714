package providers

/**
 * An icon asset and the size (dp) it is drawn at.
 */
data class SvgImageConfiguration(
    val assetId: String,
    val width: Int,
    val height: Int,
)
