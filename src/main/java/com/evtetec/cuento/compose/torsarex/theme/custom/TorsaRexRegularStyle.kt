/*
 * Adjusts four inherited component styles for the regular variant. Each is a copy of the parent's
 * value with a few fields replaced, so any field not named keeps the parent's setting. The
 * typography passed in goes to the parent and is also read directly for the replaced text styles.
 * gridStyle is a getter that builds a new copy on every read, while the other three are stored
 * once at construction.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cuento.style.TextStyleConfig
import app.feed.style.FeedLeadStyle
import app.feed.style.AlmeTroLeadStyle
import app.style.LeadCardStyle
import torsarex.topic.TorsaRexTopicLeadStyle
import palette.SmallTypography

internal class TorsaRexRegularStyle(
    torsaRexTypographyRegular: SmallTypography
) : TorsaRexComponentTheme(torsaRexTypographyRegular) {

    /**
     * Padding order is start, top, end, bottom. Secondary text gets 48dp on the sides and bottom
     * but only 8dp on top, and the title gets 48dp on each side with no vertical padding.
     */
    override val gridStyle: TorsaRexTopicLeadStyle
        get() {
            val baseStyle = super.gridStyle
            val baseTitle = super.gridStyle.title
            val baseSecondary = super.gridStyle.secondary
            return baseStyle.copy(
                title = baseTitle.copy(padding = PaddingValues(horizontal = 48.dp)),
                secondary = baseSecondary.copy(padding = PaddingValues(48.dp, 8.dp, 48.dp, 48.dp)),
                textGoneHeight = 48.dp
            )
        }

    override val paragraphStyle: FeedLeadStyle = super.paragraphStyle.copy(
        thumbnailWidthPercentage = 0.24f,
        ctaButtonWidth = 324.dp,
        ctaButtonMinHeight = 60.dp
    )

    /**
     * metadata and disclaimerText are built as new TextStyleConfig values rather than copied from
     * the parent, so any field not set here takes the TextStyleConfig default. For example,
     * metadata has no bottom padding.
     */
    override val headingStyle: AlmeTroLeadStyle = super.headingStyle.copy(
        thumbnailWidthPercentage = 0.24f,
        metadata = TextStyleConfig(
            style = torsaRexTypographyRegular.displayLarge,
            padding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp)
        ),
        disclaimerText = TextStyleConfig(
            style = torsaRexTypographyRegular.bodySmall.copy(fontStyle = FontStyle.Italic),
            padding = PaddingValues(top = 10.dp),
            textAlign = TextAlign.Center
        ),
        leadCardPadding = PaddingValues(start = 120.dp, end = 120.dp)
    )

    override val cardShape: LeadCardStyle = super.cardShape.copy(
        title = TextStyleConfig(
            style = torsaRexTypographyRegular.titleMedium,
            maximumLines = 3,
            textAlign = TextAlign.Left
        ),
        ctaButtonMinWidth = 260.dp,
        ctaButtonMinHeight = 60.dp,
        ctaButtonMarginStart = 0.dp,
        ctaButtonMarginBottom = 40.dp,
    )

}
