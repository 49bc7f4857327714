/*
 * Supplies fixed sizing, spacing and text settings for each TorsaRex component, as the style
 * objects declared by TorsaRexStyle. Text settings come from PrismTypography entries wrapped in
 * TextStyleConfig with line caps, alignment and padding. All dimensions are dp literals, so only
 * fonts change when a subclass passes a different typography. Several styles share values, such as
 * the 20dp horizontal text inset and 48dp button minimum height, and these have to be edited
 * together to keep components aligned.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import divider.DividerStyle
import feed.DividerThemeStyle
import app.feed.style.FeedLeadStyle
import app.feed.style.IssueStyle
import app.feed.style.MagazineActionIconStyle
import app.feed.style.MagazineBottomSheetStyle
import app.feed.style.AlmeTroLeadStyle
import app.feed.style.OfflineErrorStyle
import app.feed.style.ShimmerLoadingStyle
import app.style.GroupCardStyle
import app.style.LeadCardStyle
import search.SearchBarStyle
import app.cuento.style.TextStyleConfig
import androidx.compose.foundation.shape.RoundedCornerShape
import torsarex.topic.TorsaRexTopicLeadStyle
import topic.TopicSectionStyle

/**
 * Every style is built once, at construction, from the given typography. Subclasses only pick which
 * typography to pass, so all dp sizes, paddings and line limits are the same for every subclass.
 */
abstract class TorsaRexComponentTheme(prismTypography: PrismTypography) : TorsaRexStyle {
    /**
     * No initializer below reads another property, so their order does not matter. Each value is
     * fixed for the instance's life, and different typography needs a new instance.
     */
        // ctaButtonWidth, ctaButtonMinHeight (262 x 48) and the bottom sheet typography match
        // headingStyle. actionWidth reuses the 262dp width. Change them
        // together to keep the two leads consistent.
    override val paragraphStyle: FeedLeadStyle =
            FeedLeadStyle(
                thumbnailWidthPercentage = 0.26F,
                title = TextStyleConfig(style = prismTypography.titleMedium, maximumLines = 2),
                metadata = TextStyleConfig(style = prismTypography.displayLarge),
                ctaButtonText = TextStyleConfig(style = prismTypography.bodyMedium),
                ctaButtonWidth = 262.dp,
                ctaButtonMinHeight = 48.dp,
                actionText = TextStyleConfig(style = prismTypography.bodyMedium),
                actionWidth = 262.dp,
                actionIcon =
                    MagazineActionIconStyle(
                        size = 24.dp,
                        defaultPadding = 0.dp,
                        progressPadding = 6.dp,
                    ),
                bottomSheetStyle =
                    MagazineBottomSheetStyle(
                        titleTextStyle = TextStyleConfig(style = prismTypography.labelLarge),
                        actionTextStyle = TextStyleConfig(style = prismTypography.bodyLarge),
                    ),
            )

        // maximumLines and minimumLines are both 1, so the search text stays on exactly one line. The inset
        // is uneven: 56dp at the start and 22dp at the end.
    override val buttonStyle: SearchBarStyle =
            SearchBarStyle(
                searchbarHeight = 57.dp,
                searchbarStyles =
                    TextStyleConfig(
                        style = prismTypography.bodyLarge,
                        maximumLines = 1,
                        minimumLines = 1,
                        textAlign = TextAlign.Start,
                    ),
                textInputLayoutPadding =
                    PaddingValues(
                        end = 22.dp,
                        start = 56.dp,
                        bottom = 1.dp,
                    ),
            )

    /**
     * Reads no typography, so this style is identical for every subclass. The gaps shrink going
     * down: 16dp below the 40dp icon, then 8dp below the title. That makes the title sit closer to
     * what follows it than to the icon.
     */
    override val spacing: OfflineErrorStyle =
            OfflineErrorStyle(
                iconSize = 40.dp,
                iconPadding = PaddingValues(bottom = 16.dp),
                titlePadding = PaddingValues(bottom = 8.dp),
            )
    /**
     * Reads no typography. With 16dp margins on both sides, a divider in a container of width W
     * spans W minus 32dp. For example, a 360dp width gives a 328dp line that is 1dp high.
     */
    override val borderStyle: DividerThemeStyle =
            DividerThemeStyle(
                dividerStyle =
                    DividerStyle(
                        dividerStartMargin = 16.dp,
                        dividerEndMargin = 16.dp,
                        dividerHeight = 1.dp,
                    ),
            )
    /**
     * horizontal = 20dp sets both start and end to 20dp and leaves top and bottom at 0. This
     * matches the 20dp start/end insets used by headingStyle and gridStyle.
     */
    override val animation: TopicSectionStyle =
            TopicSectionStyle(
                padding =
                    PaddingValues(horizontal = 20.dp),
            )
        // The shimmer shape is built from a 5dp value. The gradient width 750 is passed through in
        // whatever unit ShimmerLoadingStyle expects.
    override val layoutStyle: ShimmerLoadingStyle =
            ShimmerLoadingStyle(
                shape = RoundedCornerShape(5.dp),
                gradientWidth = 750,
            )
        // The title is capped at 2 lines. ctaButtonMarginBottom and ctaButtonMarginStart are both 50dp.
    override val cardShape: LeadCardStyle =
            LeadCardStyle(
                title =
                    TextStyleConfig(
                        style = prismTypography.titleMedium,
                        maximumLines = 2,
                        textAlign = TextAlign.Center,
                    ),
                metadata =
                    TextStyleConfig(
                        style = prismTypography.displayLarge,
                        textAlign = TextAlign.Center,
                    ),
                ctaButtonMinHeight = 48.dp,
                ctaButtonMinWidth = Dp.Unspecified,
                ctaButtonText = TextStyleConfig(style = prismTypography.bodyMedium),
                ctaButtonMarginBottom = 50.dp,
                ctaButtonMarginStart = 50.dp,
            )
    /**
     * The title and description are each capped at one line and start-aligned. footer takes a bare
     * typography entry, not a TextStyleConfig, so no line cap, padding or alignment is set for it
     * here. The header and body both use 16dp start and end padding, so their content lines up
     * horizontally. The header padding has no top value, while the body padding adds 20dp on top.
     */
    override val buttonShape: GroupCardStyle =
            GroupCardStyle(
                title =
                    TextStyleConfig(
                        style = prismTypography.titleLarge,
                        maximumLines = 1,
                        textAlign = TextAlign.Start,
                    ),
                description =
                    TextStyleConfig(
                        style = prismTypography.bodySmall,
                        maximumLines = 1,
                        textAlign = TextAlign.Start,
                    ),
                cardCornerRadius = 8.dp,
                headerContainerPadding =
                    PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
                titlePadding =
                    PaddingValues(
                        bottom = 4.dp,
                    ),
                bodyPadding =
                    PaddingValues(
                        start = 16.dp,
                        top = 20.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                footer = prismTypography.displayLarge,
                footerIconSpacing = 4.dp,
            )
        // The title, metadata, disclaimer and leadCardPadding all use a 20dp start/end inset, so
        // these texts line up. Change them together. The disclaimer uses bodySmall.copy, which
        // returns a new TextStyle and leaves the shared prismTypography entry unchanged.
    override val headingStyle: AlmeTroLeadStyle =
            AlmeTroLeadStyle(
                thumbnailWidthPercentage = 0.408F,
                topMargin = 90.dp,
                title =
                    TextStyleConfig(
                        style = prismTypography.headlineLarge,
                        maximumLines = 3,
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                top = 24.dp,
                                end = 20.dp,
                            ),
                        textAlign = TextAlign.Center,
                    ),
                metadata =
                    TextStyleConfig(
                        style = prismTypography.displayLarge,
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                top = 3.dp,
                                end = 20.dp,
                            ),
                    ),
                ctaButtonText = TextStyleConfig(style = prismTypography.bodyMedium),
                ctaButtonWidth = 262.dp,
                ctaButtonMinHeight = 48.dp,
                actionButtonWidth = 109.dp,
                actionIcon =
                    MagazineActionIconStyle(
                        size = 20.dp,
                        defaultPadding = 0.dp,
                        progressPadding = 5.dp,
                    ),
                actionText =
                    TextStyleConfig(
                        style = prismTypography.displaySmall,
                        textAlign = TextAlign.Center,
                    ),
                disclaimerText =
                    TextStyleConfig(
                        style =
                            prismTypography.bodySmall.copy(
                                fontStyle = FontStyle.Italic,
                            ),
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                end = 20.dp,
                            ),
                        textAlign = TextAlign.Center,
                    ),
                disclaimerMaxWidth = 320.dp,
                bottomSheetStyle =
                    MagazineBottomSheetStyle(
                        titleTextStyle = TextStyleConfig(style = prismTypography.labelLarge),
                        actionTextStyle = TextStyleConfig(style = prismTypography.bodyLarge),
                    ),
                leadCardPadding =
                    PaddingValues(
                        start = 20.dp,
                        end = 20.dp,
                    ),
            )

    /**
     * The cover is 100 by 150dp, a 2:3 portrait ratio. The title (up to 2 lines, displayMedium)
     * and the date (1 line, displaySmall) are both centered with 16dp horizontal margins, so their
     * text width is the card width minus 32dp. All sizes here are literals, so a larger typography
     * changes the text height but none of these dimensions.
     */
    override val linkStyle: IssueStyle =
            IssueStyle(
                cardMinHeight = 277.dp,
                thumbnailHeight = 104.dp,
                coverWidth = 100.dp,
                coverHeight = 150.dp,
                coverMarginTop = 29.dp,
                title =
                    TextStyleConfig(
                        style = prismTypography.displayMedium,
                        maximumLines = 2,
                        textAlign = TextAlign.Center,
                    ),
                titleMarginTop = 16.dp,
                titleMarginHorizontal = 16.dp,
                issueDate =
                    TextStyleConfig(
                        style = prismTypography.displaySmall,
                        maximumLines = 1,
                        textAlign = TextAlign.Center,
                    ),
                issueMarginTop = 4.dp,
                issueMarginHorizontal = 16.dp,
            )
    /**
     * Uses the same headlineLarge title as headingStyle, but with a 2-line cap instead of 3. The
     * title and secondary text are centered with 20dp side insets, and secondary adds 4dp above
     * and 16dp below. textGoneHeight is its own 16dp literal, not derived from secondary's bottom
     * padding, so changing one leaves the other as it is.
     */
    override val gridStyle: TorsaRexTopicLeadStyle =
            TorsaRexTopicLeadStyle(
                title =
                    TextStyleConfig(
                        style = prismTypography.headlineLarge,
                        maximumLines = 2,
                        padding = PaddingValues(horizontal = 20.dp),
                        textAlign = TextAlign.Center,
                    ),
                secondary =
                    TextStyleConfig(
                        style = prismTypography.displayLarge,
                        maximumLines = 2,
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                top = 4.dp,
                                end = 20.dp,
                                bottom = 16.dp,
                            ),
                        textAlign = TextAlign.Center,
                    ),
                textGoneHeight = 16.dp,
            )
}
