/*
 * Regular counterpart of CompactBodyStyle, with different immersive padding values.
 */
package app.theme.typography

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class RegularBodyStyle(torsaRexTypographyRegular: palette.SmallTypography) :
    FeaturedTypographyStyles(torsaRexTypographyRegular) {
    /**
     * Metadata gets 11.dp top padding only, and the block uses gutter on both sides with 17.dp at
     * the bottom, against 12.dp and 14.dp in CompactBodyStyle.
     */
    private val immersiveBodyStyle = super.immersiveStyle.copy(
        metaData = super.immersiveStyle.metaData.copy(
            padding = PaddingValues(top = 11.dp)
        ),
        padding = PaddingValues(start = gutter, end = gutter, bottom = 17.dp)
    )


    override val immersiveStyle: com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
        get() {
            return immersiveBodyStyle
        }
}
