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
 * Every style is built once in init from the given typography. Subclasses only pick which
 * typography to pass, so all dp sizes, paddings and line limits are the same for every subclass.
 */
abstract class TorsaRexComponentTheme(prismTypography: PrismTypography) : TorsaRexStyle {
    /**
     * These vals have no initializer. Kotlin requires init to assign each one exactly once, so a
     * new property must also get an assignment there.
     */
    override val paragraphStyle: FeedLeadStyle

    override val buttonStyle: SearchBarStyle

    override val spacing: OfflineErrorStyle

    override val borderStyle: DividerThemeStyle

    override val animation: TopicSectionStyle
    override val layoutStyle: ShimmerLoadingStyle
    override val cardShape: LeadCardStyle
    override val buttonShape: GroupCardStyle
    override val headingStyle: AlmeTroLeadStyle
    override val linkStyle: IssueStyle
    override val gridStyle: TorsaRexTopicLeadStyle

    /**
     * No assignment below reads another property, so their order does not matter. Each value is
     * fixed for the instance's life, and different typography needs a new instance.
     */
    init {
        // loadingDotWidth, loadingDotHeight (262 x 48) and the bottom sheet typography match
        // headingStyle. magazineSettingsButtonShimmerWidth reuses the 262dp width. Change them
        // together to keep the two leads consistent.
        paragraphStyle =
            FeedLeadStyle(
                aspectRatio = 0.26F,
                titleStyle = TextStyleConfig(typographyStyle = prismTypography.titleMedium, maxLine = 2),
                metadataStyle = TextStyleConfig(typographyStyle = prismTypography.displayLarge),
                ctaTextStyle = TextStyleConfig(typographyStyle = prismTypography.bodyMedium),
                loadingDotWidth = 262.dp,
                loadingDotHeight = 48.dp,
                descriptionStyle = TextStyleConfig(typographyStyle = prismTypography.bodyMedium),
                magazineSettingsButtonShimmerWidth = 262.dp,
                componentPaddingLayoutStyle =
                    MagazineActionIconStyle(
                        iconWidth = 24.dp,
                        padding = 0.dp,
                        endPadding = 6.dp,
                    ),
                magazineBottomSheetStyle =
                    MagazineBottomSheetStyle(
                        titleStyle = TextStyleConfig(typographyStyle = prismTypography.labelLarge),
                        actionStyle = TextStyleConfig(typographyStyle = prismTypography.bodyLarge),
                    ),
            )

        // maxLine and minLine are both 1, so the search text stays on exactly one line. The inset
        // is uneven: 56dp at the start and 22dp at the end.
        buttonStyle =
            SearchBarStyle(
                searchbarHeight = 57.dp,
                searchbarStyles =
                    TextStyleConfig(
                        typographyStyle = prismTypography.bodyLarge,
                        maxLine = 1,
                        minLine = 1,
                        alignment = TextAlign.Start,
                    ),
                textInputLayoutPadding =
                    PaddingValues(
                        end = 22.dp,
                        start = 56.dp,
                        bottom = 1.dp,
                    ),
            )

        // The image sits 16dp above the title, and the title sits 8dp above what follows it.
        spacing =
            OfflineErrorStyle(
                iconsPadding = 40.dp,
                imagePadding = PaddingValues(bottom = 16.dp),
                titlePadding = PaddingValues(bottom = 8.dp),
            )
        // The divider is inset 16dp on both sides, so across a 360dp width it is 328dp long and
        // 1dp high.
        borderStyle =
            DividerThemeStyle(
                dividerStyle =
                    DividerStyle(
                        dividerStartMargin = 16.dp,
                        dividerEndMargin = 16.dp,
                        dividerHeight = 1.dp,
                    ),
            )
        // The 20dp horizontal padding matches the 20dp insets used in headingStyle and gridStyle.
        animation =
            TopicSectionStyle(
                padding =
                    PaddingValues(horizontal = 20.dp),
            )
        // The shimmer shape is built from a 5dp value. The duration 750 is passed through in
        // whatever unit ShimmerLoadingStyle expects.
        layoutStyle =
            ShimmerLoadingStyle(
                shape = RoundedCornerShape(5.dp),
                duration = 750,
            )
        // The title is capped at 2 lines. loadingDotWidth and loadingDotEndMargin are both 50dp.
        cardShape =
            LeadCardStyle(
                titleStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.titleMedium,
                        maxLine = 2,
                        alignment = TextAlign.Center,
                    ),
                metadataStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.displayLarge,
                        alignment = TextAlign.Center,
                    ),
                ctaHeight = 48.dp,
                ctaWidth = Dp.Unspecified,
                ctaTextStyle = TextStyleConfig(typographyStyle = prismTypography.bodyMedium),
                loadingDotWidth = 50.dp,
                loadingDotEndMargin = 50.dp,
            )
        // Header and body padding both use 16dp start and end, so the title and content share one
        // edge. The body keeps 360 - 32 = 328dp of a 360dp width. The title and description are
        // each held to a single line.
        buttonShape =
            GroupCardStyle(
                titleStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.titleLarge,
                        maxLine = 1,
                        alignment = TextAlign.Start,
                    ),
                descriptionStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.bodySmall,
                        maxLine = 1,
                        alignment = TextAlign.Start,
                    ),
                shape = 8.dp,
                titleHeaderLayout =
                    PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
                descriptionMargin =
                    PaddingValues(
                        bottom = 4.dp,
                    ),
                padding =
                    PaddingValues(
                        start = 16.dp,
                        top = 20.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                linkStyle = prismTypography.displayLarge,
                linkSpaceMargin = 4.dp,
            )
        // The title, metadata, disclaimer and nestedPadding all use a 20dp start/end inset, so
        // these texts line up. Change them together. The disclaimer uses bodySmall.copy, which
        // returns a new TextStyle and leaves the shared prismTypography entry unchanged.
        headingStyle =
            AlmeTroLeadStyle(
                aspectRatio = 0.408F,
                coverStyles = 90.dp,
                titleStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.headlineLarge,
                        maxLine = 3,
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                top = 24.dp,
                                end = 20.dp,
                            ),
                        alignment = TextAlign.Center,
                    ),
                metadataStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.displayLarge,
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                top = 3.dp,
                                end = 20.dp,
                            ),
                    ),
                magazineCtaTitleStyle = TextStyleConfig(typographyStyle = prismTypography.bodyMedium),
                loadingDotWidth = 262.dp,
                loadingDotHeight = 48.dp,
                magazineButtonShimmerWidth = 109.dp,
                componentPaddingLayoutStyle =
                    MagazineActionIconStyle(
                        iconWidth = 20.dp,
                        padding = 0.dp,
                        endPadding = 5.dp,
                    ),
                magazineCtaDescriptionStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.displaySmall,
                        alignment = TextAlign.Center,
                    ),
                disclaimerNoteStyle =
                    TextStyleConfig(
                        typographyStyle =
                            prismTypography.bodySmall.copy(
                                fontStyle = FontStyle.Italic,
                            ),
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                end = 20.dp,
                            ),
                        alignment = TextAlign.Center,
                    ),
                magazineDisclaimerWidth = 320.dp,
                magazineBottomSheetStyle =
                    MagazineBottomSheetStyle(
                        titleStyle = TextStyleConfig(typographyStyle = prismTypography.labelLarge),
                        actionStyle = TextStyleConfig(typographyStyle = prismTypography.bodyLarge),
                    ),
                nestedPadding =
                    PaddingValues(
                        start = 20.dp,
                        end = 20.dp,
                    ),
            )

        // The 100 x 150dp image keeps a 2:3 ratio, so resize both sides together. The title and
        // date share a 16dp horizontal margin, and the title may take 2 lines while the date takes
        // 1.
        linkStyle =
            IssueStyle(
                imageRadius = 277.dp,
                bgImageRadius = 104.dp,
                imageWidth = 100.dp,
                imageHeight = 150.dp,
                imageTopMargin = 29.dp,
                titleStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.displayMedium,
                        maxLine = 2,
                        alignment = TextAlign.Center,
                    ),
                titleTopMargin = 16.dp,
                titleHorizontalMargin = 16.dp,
                dateStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.displaySmall,
                        maxLine = 1,
                        alignment = TextAlign.Center,
                    ),
                dateTopMargin = 4.dp,
                dateHorizontalMargin = 16.dp,
            )
        // Both texts take a 20dp horizontal inset, and the series name adds 4dp above and 16dp
        // below.
        gridStyle =
            TorsaRexTopicLeadStyle(
                descriptionStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.headlineLarge,
                        maxLine = 2,
                        padding = PaddingValues(horizontal = 20.dp),
                        alignment = TextAlign.Center,
                    ),
                seriesNameStyle =
                    TextStyleConfig(
                        typographyStyle = prismTypography.displayLarge,
                        maxLine = 2,
                        padding =
                            PaddingValues(
                                start = 20.dp,
                                top = 4.dp,
                                end = 20.dp,
                                bottom = 16.dp,
                            ),
                        alignment = TextAlign.Center,
                    ),
                ctaTextGoneHeight = 16.dp,
            )
    }
}
