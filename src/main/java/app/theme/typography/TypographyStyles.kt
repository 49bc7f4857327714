/*
 * Turns one PrismTypography into every component style that PrinoTiaStyle requires. Each property
 * pairs a text style from that typography with line limits, padding, sizes and alignment for a
 * single kind of UI element. The constructor parameter is not stored as a field, so only these
 * initializers can read it. All values are vals built once during construction. A subclass changes
 * one component by overriding its property, and it can derive the new value from the base value.
 */
package app.theme.typography

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cuento.style.Badge2 as Badge
import app.cuento.style.CardStyle2 as CardStyle
import app.cuento.style.ElevationStyle
import app.cuento.style.ImageStyle
import app.cuento.style.CuentoPaddingValues as Insets
import app.cuento.style.TextStyleConfig
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.prinotia.ActionBar
import com.evtetec.cuento.compose.theme.prinotia.BylineComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.BodyComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.ChipStyle
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaStyle
import com.evtetec.cuento.compose.theme.prinotia.CuentoPhotoComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.EmptyFeed
import com.evtetec.cuento.compose.theme.prinotia.FootnoteStyle
import com.evtetec.cuento.compose.theme.prinotia.GroupCardSectionStyle
import com.evtetec.cuento.compose.theme.prinotia.HeadingComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.ImageComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.ImageGalleryStyle
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.InlineComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.InlineVideoPlayerStyle
import com.evtetec.cuento.compose.theme.prinotia.LabelStyle
import com.evtetec.cuento.compose.theme.prinotia.ListNodeStyle
import com.evtetec.cuento.compose.theme.prinotia.NodeGroupCardSectionStyle
import com.evtetec.cuento.compose.theme.prinotia.OverlineStyle
import com.evtetec.cuento.compose.theme.prinotia.PullQuoteStyle
import com.evtetec.cuento.compose.theme.prinotia.SegmentedControlStyle
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.TextSpanStyle
import com.evtetec.cuento.compose.theme.prinotia.TitleStyle
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import androidx.compose.ui.unit.sp

/**
 * Abstract, so a concrete subclass must supply the typography. Every style below reads from the
 * same prismTypography instance.
 */
abstract class TypographyStyles(prismTypography: PrismTypography) : PrinoTiaStyle {
    /**
     * Two empty-feed cases: when filters hide everything the title is labelLarge, and otherwise it
     * is the larger displayMedium. Every text is centered in both cases.
     */
    override val emptyFeedStyle = EmptyFeed(
        dueToFilters = EmptyFeed.DueToFilters(
            title = TextStyleConfig(
                style = prismTypography.labelLarge,
                textAlign = TextAlign.Center,
            ),
            description = TextStyleConfig(
                style = prismTypography.bodyLarge,
                textAlign = TextAlign.Center,
            ),
        ),
        default = EmptyFeed.Default(
            title = TextStyleConfig(
                style = prismTypography.displayMedium,
                textAlign = TextAlign.Center,
            ),
            description = TextStyleConfig(
                style = prismTypography.bodySmall,
                textAlign = TextAlign.Center,
            ),
        ),
    )
    /**
     * Only horizontal padding is set, so the bar has no added vertical inset.
     */
    override val actionBarStyle = ActionBar(
        padding = PaddingValues(horizontal = 20.dp),
        actionText = prismTypography.titleLarge,
        selectedOptionsText = prismTypography.bodySmall,
    )
    /**
     * The title is cut off after 3 lines and the secondary text after 2. The 8.dp end padding on
     * the metadata separates it from whatever follows. Empty PaddingValues means the component
     * itself adds no outer inset. Its margins (20, 20, 16) set the spacing inside the component.
     */
    override val immersiveStyle = ImmersiveComponentStyle(
        title = TextStyleConfig(
            style = prismTypography.displaySmall,
            maximumLines = 3,
        ),
        secondaryText = TextStyleConfig(
            style = prismTypography.bodySmall,
            maximumLines = 2,
        ),
        metaData = TextStyleConfig(
            style = prismTypography.headlineLarge,
            padding = PaddingValues(end = 8.dp),
        ),
        badge = TextStyleConfig(
            style = prismTypography.headlineLarge,
        ),
        imageStyle = ImageStyle(),
        bottomContentStartMargin = 20.dp,
        titleEndMargin = 20.dp,
        subscriberExclusiveMargin = 16.dp,
        mediaBadge = Badge.CenterBadge(),
        padding = PaddingValues(),
    )
    /**
     * The insets are not symmetric: 12.dp on each side, 8.dp above and 4.dp below. The title and
     * secondary text are each capped at 2 lines.
     */
    override val stackedStyle = StackedComponentStyle(
        title = TextStyleConfig(
            style = prismTypography.displayMedium,
            maximumLines = 2,
        ),
        secondaryText = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2,
        ),
        metaData = TextStyleConfig(
            style = prismTypography.headlineLarge,
        ),
        imageStyle = ImageStyle(),
        badge = TextStyleConfig(
            style = prismTypography.headlineLarge,
        ),
        padding = Insets(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 4.dp,
        ),
        mediaBadge = Badge.CenterBadge(),
        edgeToEdgePadding = Insets(),
    )
    /**
     * The root has no padding. Content inside is inset 12.dp on each side next to a 104.dp wide
     * image. The media badge is a 36.dp circle with a 14.dp icon, placed bottom-start and moved
     * 8.dp in from the start and bottom edges. The duration and availability badges stay on a
     * single line.
     */
    override val inlineStyle = InlineComponentStyle(
        rootPaddingValues = PaddingValues(),
        internalHorizontalPaddingValues = PaddingValues(
            start = 12.dp,
            end = 12.dp,
        ),
        imageWidth = 104.dp,
        title = TextStyleConfig(
            style = prismTypography.headlineMedium,
            maximumLines = 2,
        ),
        metadata = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2,
        ),
        mediaBadgeStyle = Badge.CustomBadge(
            alignment = Alignment.BottomStart,
            badgeSize = 36.dp,
            iconSize = 14.dp,
            paddingValues = PaddingValues(
                start = 8.dp,
                bottom = 8.dp,
            ),
            shape = androidx.compose.foundation.shape.CircleShape,
        ),
        imageStyle = ImageStyle(),
        durationBadge = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 1,
        ),
        availabilityBadge = TextStyleConfig(
            style = prismTypography.titleLarge,
            maximumLines = 1,
        ),
    )
    /**
     * Plain bodyLarge with no limit on the number of lines.
     */
    override val title = TitleStyle(
        style = TextStyleConfig(
            style = prismTypography.bodyLarge,
        ),
    )
    /**
     * Spans marked inside body text use Black weight and an underline on top of the bodyLarge
     * base.
     */
    override val bodyStyle = BodyComponentStyle(
        content = TextStyleConfig(
            style = prismTypography.bodyLarge,
        ),
        textSpanStyle = TextSpanStyle(
            fontWeight = FontWeight.Black,
            textDecoration = TextDecoration.Underline,
        ),
    )
    /**
     * title1 and title3 both use displaySmall and title2 uses displayMedium, so changing
     * displaySmall in the typography changes two heading levels. A link only adds an underline.
     */
    override val headingStyle = HeadingComponentStyle(
        headline = TextStyleConfig(
            style = prismTypography.titleMedium,
        ),
        subHeadline = TextStyleConfig(
            style = prismTypography.labelLarge,
        ),
        title3 = TextStyleConfig(
            style = prismTypography.displaySmall,
        ),
        title1 = TextStyleConfig(
            style = prismTypography.displaySmall,
        ),
        title2 = TextStyleConfig(
            style = prismTypography.displayMedium,
        ),
        link = TextSpanStyle(
            textDecoration = TextDecoration.Underline,
        ),
    )
    /**
     * Uses bodyLarge, the same style as title, so both change together.
     */
    override val labelStyle = LabelStyle(
        style = TextStyleConfig(
            style = prismTypography.bodyLarge,
        ),
    )
    /**
     * Private, so it cannot be overridden by subclasses or reached through PrinoTiaStyle.
     */
    private val badgeStyles = OverlineStyle(
        style = TextStyleConfig(
            style = prismTypography.bodySmall,
        ),
    )
    /**
     * The logo takes 24.dp plus 2.dp padding. A contributor image takes 32.dp plus 4.dp padding.
     */
    override val bylineStyle = BylineComponentStyle(
        content = TextStyleConfig(
            style = prismTypography.bodySmall,
        ),
        logoSize = 24.dp,
        logoPadding = 2.dp,
        contributorImageSize = 32.dp,
        contributorImagePadding = 4.dp,
    )
    /**
     * Uses displayMedium, the same base style as the stacked title and the group card section
     * title.
     */
    private val tagStyles = FootnoteStyle(
        style = TextStyleConfig(
            style = prismTypography.displayMedium,
        ),
    )
    /**
     * Only the caption has a limit, 2 lines. The title and contribution texts can wrap freely.
     */
    override val cuentoPhotoStyle = CuentoPhotoComponentStyle(
        title = TextStyleConfig(
            style = prismTypography.bodySmall,
        ),
        caption = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2,
        ),
        contribution = TextStyleConfig(
            style = prismTypography.headlineLarge,
        ),
    )
    /**
     * The breaking-news banner is at least 40.dp tall and has 16.dp horizontal and 8.dp vertical
     * title padding. Its 48.dp icon matches the 48.dp maximum height of the branded image. The
     * title and description are each one line. The footer button is at least 215 by 32 dp and sits
     * 12.dp below the content above it.
     */
    override val nodeGroupCardSectionStyle = NodeGroupCardSectionStyle(
        breakingNews = TextStyleConfig(
            style = prismTypography.headlineMedium,
        ),
        breakingNewsOuterPadding = PaddingValues(bottom = 24.dp),
        breakingNewsMinHeight = 40.dp,
        breakingNewsTitlePadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
        iconSize = 48.dp,
        brandedImageMaxHeight = 48.dp,
        brandedImagePadding = PaddingValues(16.dp),
        breakingNewsFooterPadding = PaddingValues(top = 32.dp),
        breakingNewsFooterHeight = 8.dp,
        title = TextStyleConfig(
            style = prismTypography.displayMedium,
            maximumLines = 1,
        ),
        titleBottomPadding = 16.dp,
        description = TextStyleConfig(
            style = prismTypography.bodySmall,
            maximumLines = 1,
        ),
        iconPadding = PaddingValues(end = 8.dp),
        footerButtonMinWidth = 215.dp,
        footerButtonMinHeight = 32.dp,
        footerButtonTopPadding = 12.dp,
    )
    /**
     * All six elevation states are 0.dp, so the card stays flat when pressed, focused, hovered,
     * dragged or disabled. The title copies displayMedium and adds 0.08.sp letter spacing, keeping
     * the rest of that style. The footer button metrics are the same as in
     * nodeGroupCardSectionStyle.
     */
    override val groupCardSectionStyle = GroupCardSectionStyle(
        cardStyle = CardStyle(
            cardElevation = (
                    ElevationStyle(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        draggedElevation = 0.dp,
                        disabledElevation = 0.dp,
                    )
                    ),
        ),
        title = TextStyleConfig(
            style = prismTypography.displayMedium.copy(letterSpacing = 0.08.sp),
            maximumLines = 1,
        ),
        titleBottomPadding = 16.dp,
        headerAction = TextStyleConfig(
            style = prismTypography.displayLarge,
            maximumLines = 1,
        ),
        footerButtonMinWidth = 215.dp,
        footerButtonMinHeight = 32.dp,
        footerButtonTopPadding = 12.dp,
        headerHorizontalPadding = 20.dp,
    )
    /**
     * Vertical spacing runs 8.dp under the top divider, 12.dp between dividers, 24.dp under the
     * quote and 20.dp under the attribution. The dividers are 1.dp thick and quotePadding adds no
     * inset.
     */
    override val pullQuoteStyle = PullQuoteStyle(
        quoteTextStyle = TextStyleConfig(
            style = prismTypography.labelLarge,
        ),
        attributionTextStyle = TextStyleConfig(
            style = prismTypography.bodySmall,
        ),
        dividerThickness = 1.dp,
        quoteTopDividerBottomSpace = 8.dp,
        quoteTopDividerBetweenSpace = 12.dp,
        quoteTextBottomSpace = 24.dp,
        quoteAttributionBottomSpace = 20.dp,
        quoteImageSize = 48.dp,
        attributionImageSize = 40.dp,
        attributionImageEndSpace = 8.dp,
        quotePadding = 0.dp,
    )
    /**
     * The title stays on one line with 16.dp below it. Dividers get 8.dp horizontal and 16.dp
     * vertical padding. Each listing is cut to one line, and its 8.dp icon aligns to the top of
     * the row.
     */
    override val listNodeStyle = ListNodeStyle(
        title = TextStyleConfig(
            style = prismTypography.displaySmall,
            maximumLines = 1,
            padding = PaddingValues(bottom = 16.dp),
        ),
        dividerPadding = PaddingValues(
            start = 8.dp,
            top = 16.dp,
            end = 8.dp,
            bottom = 16.dp,
        ),
        listingStyle = TextStyleConfig(
            style = prismTypography.bodySmall,
            maximumLines = 1,
        ),
        listingIconSize = 8.dp,
        listingIconAlignment = Alignment.Top,
    )
    /**
     * The caption is capped at 2 lines and sits 8.dp below the content above it. The credit has
     * 9.dp padding above and 8.dp below.
     */
    override val imageComponentStyle = ImageComponentStyle(
        caption = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2,
        ),
        credit = TextStyleConfig(
            style = prismTypography.headlineLarge,
            padding = PaddingValues(
                top = 9.dp,
                bottom = 8.dp,
            ),
        ),
        captionTopContentPadding = 8.dp,
    )
    /**
     * The selected page dot is 8.dp against 6.dp for the others. Both arrow sizes are 12.dp, so
     * the arrows keep their size whatever the selection. The title allows 3 lines and the default
     * aspect ratio is 3x4.
     */
    override val imageGalleryStyle = ImageGalleryStyle(
        pageIndicatorStyle = ImageGalleryStyle.PageIndicatorStyle(
            selectedPageSize = 8.dp,
            unselectedPageSize = 6.dp,
            arrowSelectedSize = 12.dp,
            arrowUnselectedSize = 12.dp,
        ),
        title = TextStyleConfig(
            style = prismTypography.titleMedium,
            maximumLines = 3,
        ),
        defaultAspectRatio = AspectRatio.SizedRatio.Ratio3x4,
        bottomMargin = 12.dp,
    )
    /**
     * Only the ad learn-more text is styled here, using bodyMedium.
     */
    override val inlineVideoPlayerStyle = InlineVideoPlayerStyle(
        adLearnMoreTextStyle = TextStyleConfig(
            style = prismTypography.bodyMedium,
        ),
    )
    /**
     * The new-updates pill title uses bodyMedium.
     */
    override val newUpdatesPillStyle = ChipStyle(
        title = TextStyleConfig(
            style = prismTypography.bodyMedium,
        ),
    )
    /**
     * The toggle box is padded 1.dp vertically and 4.dp horizontally. Toggle titles use bodyMedium
     * and inline actions use headlineLarge.
     */
    override val segmentedControlStyle = SegmentedControlStyle(
        toggleBoxPaddingVertical = 1.dp,
        toggleBoxPaddingHorizontal = 4.dp,
        toggleTitleText = TextStyleConfig(
            style = prismTypography.bodyMedium,
        ),
        inlineActionText = TextStyleConfig(
            style = prismTypography.headlineLarge,
        ),
    )
}
