/*
 * Adjusts the featured style for LargeTypography by replacing only the immersive padding, and
 * keeps everything else from FeaturedTypographyStyles.
 */
package app.theme.typography

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class CompactBodyStyle(torsaRexTypographyCompact: palette.LargeTypography):
    FeaturedTypographyStyles(torsaRexTypographyCompact) {
    /**
     * Built once from the parent's immersive style. Metadata padding becomes 12.dp at the top and
     * zero elsewhere, and the block gets gutter on both sides with 14.dp at the bottom.
     */
    private val immersiveBodyStyle: com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle =
        super.immersiveStyle.copy(
            metaData = super.immersiveStyle.metaData.copy(
                padding = PaddingValues(top = 12.dp)
            ),
            padding = PaddingValues(
                start = gutter,
                end = gutter,
                bottom = 14.dp
            )
        )

    override val immersiveStyle: com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
        get() {
            return immersiveBodyStyle
        }
}
