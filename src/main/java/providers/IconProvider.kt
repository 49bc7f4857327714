package providers

import ui.config.ViewConfiguration2

/**
 * Supplies the icons that card components (badges) draw: each is an asset shown at a given size.
 */
interface IconProvider {

    /**
     * The icon of the asset [assetId], [width] by [height] dp. The component's view configuration
     * is passed along; the default icon does not depend on it.
     */
    fun createSvgImageConfiguration(
        assetId: String,
        width: Int,
        height: Int,
        viewConfiguration: ViewConfiguration2,
    ): SvgImageConfiguration = SvgImageConfiguration(assetId, width, height)
}
