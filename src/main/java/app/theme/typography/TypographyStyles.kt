package app.theme.typography

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cuento.style.Badge
import app.cuento.style.CardStyle
import app.cuento.style.ElevationStyle
import app.cuento.style.ImageStyle
import app.cuento.style.Insets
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
 * Every style below is built once, at construction, from the given typography, so two instances
 * with different typographies never share text sizes. Overrides that call super read these values.
 */
abstract class TypographyStyles(prismTypography: PrismTypography) : PrinoTiaStyle {
    /**
     * All four texts use the same alignment. The filter-caused and default empty states differ
     * only in which text styles they use.
     */
    override val emptyStyle = EmptyFeed(
        dueToFiltersStyle = EmptyFeed.DueToFilters(
            titleStyle = TextStyleConfig(
                textStyle = prismTypography.labelLarge,
                textAlign = TextAlign.Center,
            ),
            descriptionStyle = TextStyleConfig(
                textStyle = prismTypography.bodyLarge,
                textAlign = TextAlign.Center,
            ),
        ),
        defaultStyle = EmptyFeed.Default(
            titleStyle = TextStyleConfig(
                textStyle = prismTypography.displayMedium,
                textAlign = TextAlign.Center,
            ),
            descriptionStyle = TextStyleConfig(
                textStyle = prismTypography.bodySmall,
                textAlign = TextAlign.Center,
            ),
        ),
    )
    /**
     * The 20dp horizontal padding matches the side margins of the immersive and group-card styles.
     * Those are separate literals, so change them together.
     */
    override val dekStyle = ActionBar(
        padding = PaddingValues(horizontal = 20.dp),
        titleStyle = prismTypography.titleLarge,
        descriptionStyle = prismTypography.bodySmall,
    )
    /**
     * The title wraps to at most 3 lines and secondary text to 2. An empty PaddingValues gives the
     * box 0dp on every side.
     */
    override val immersiveStyle = ImmersiveComponentStyle(
        title = TextStyleConfig(
            textStyle = prismTypography.displaySmall,
            maxLines = 3,
        ),
        secondaryText = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
            maxLines = 2,
        ),
        metaData = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            padding = PaddingValues(end = 8.dp),
        ),
        badge = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
        ),
        imageStyle = ImageStyle(),
        bottomContentStartMargin = 20.dp,
        titleEndMargin = 20.dp,
        subscriberExclusiveMargin = 16.dp,
        mediaBadge = Badge.CenterBadge(),
        boxPadding = PaddingValues(),
    )
    /**
     * The item loses 24dp of width (12 + 12) and 12dp of height (8 top, 4 bottom). The default
     * Insets() adds no extra item offset.
     */
    override val listStyles = StackedComponentStyle(
        title = TextStyleConfig(
            textStyle = prismTypography.displayMedium,
            maxLines = 2,
        ),
        secondaryText = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            maxLines = 2,
        ),
        metaData = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
        ),
        imageStyle = ImageStyle(),
        badge = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
        ),
        padding = Insets(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 4.dp,
        ),
        mediaBadge = Badge.CenterBadge(),
        itemOffset = Insets(),
    )
    /**
     * The outer padding is zero; only the card body is inset, by 12dp on each side. titleEndMargin
     * keeps 104dp free at the end of the title row.
     */
    override val carouselStyles = InlineComponentStyle(
        padding = PaddingValues(),
        cardBodyPadding = PaddingValues(
            start = 12.dp,
            end = 12.dp,
        ),
        titleEndMargin = 104.dp,
        title = TextStyleConfig(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
        ),
        secondaryText = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            maxLines = 2,
        ),
        badge = Badge.CustomBadge(
            contentAlignment = Alignment.d(),
            contentSize = 36.dp,
            iconSize = 14.dp,
            padding = PaddingValues(
                start = 8.dp,
                bottom = 8.dp,
            ),
            shape = androidx.compose.foundation.shape.CircleShape,
        ),
        imageStyle = ImageStyle(),
        duration = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            maxLines = 1,
        ),
        availability = TextStyleConfig(
            textStyle = prismTypography.titleLarge,
            maxLines = 1,
        ),
    )
    override val title = TitleStyle(
        style = TextStyleConfig(
            textStyle = prismTypography.bodyLarge,
        ),
    )
    /**
     * The span style sets weight and decoration. Other span attributes come from the bodyLarge
     * base.
     */
    override val itemStyles = BodyComponentStyle(
        style = TextStyleConfig(
            textStyle = prismTypography.bodyLarge,
        ),
        textSpanStyle = TextSpanStyle(
            fontWeight = FontWeight.a(),
            textDecoration = TextDecoration.Underline,
        ),
    )
    /**
     * title1 and title3 both use displaySmall, but as separate configs, so each can be changed on
     * its own.
     */
    override val headerStyles = HeadingComponentStyle(
        headline = TextStyleConfig(
            textStyle = prismTypography.titleMedium,
        ),
        subHead = TextStyleConfig(
            textStyle = prismTypography.labelLarge,
        ),
        title3 = TextStyleConfig(
            textStyle = prismTypography.displaySmall,
        ),
        title1 = TextStyleConfig(
            textStyle = prismTypography.displaySmall,
        ),
        largeTitle = TextStyleConfig(
            textStyle = prismTypography.displayMedium,
        ),
        textSpanStyle = TextSpanStyle(
            textDecoration = TextDecoration.Underline,
        ),
    )
    override val iconStyles = LabelStyle(
        style = TextStyleConfig(
            textStyle = prismTypography.bodyLarge,
        ),
    )
    /**
     * Private, so it cannot be overridden by subclasses or reached through PrinoTiaStyle.
     */
    private val badgeStyles = OverlineStyle(
        style = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
        ),
    )
    /**
     * The 24dp brand logo sits 2dp above the caption. Each 32dp contributor image has 4dp of
     * trailing space.
     */
    override val footerStyles = BylineComponentStyle(
        caption = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
        ),
        brandLogoSize = 24.dp,
        brandLogoBottomPadding = 2.dp,
        contributorImageSize = 32.dp,
        contributorImageTrailingPadding = 4.dp,
    )
    private val tagStyles = FootnoteStyle(
        style = TextStyleConfig(
            textStyle = prismTypography.displayMedium,
        ),
    )
    override val bannerStyles = CuentoPhotoComponentStyle(
        title = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
        ),
        caption = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            maxLines = 2,
        ),
        contribution = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
        ),
    )
    /**
     * The action-button sizes (215 x 32dp min, 12dp top) repeat the literals in photoStyle. Keep
     * both in step so the two sections' buttons stay the same size.
     */
    override val descriptionStyles = NodeGroupCardSectionStyle(
        descriptionStyle = TextStyleConfig(
            textStyle = prismTypography.headlineMedium,
        ),
        outerPadding = PaddingValues(bottom = 24.dp),
        minHeight = 40.dp,
        titlePadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
        iconSize = 48.dp,
        brandedImageMaxHeight = 48.dp,
        brandedImagePadding = PaddingValues(16.dp),
        forwardColumnPadding = PaddingValues(top = 32.dp),
        forwardImageHeight = 8.dp,
        title = TextStyleConfig(
            textStyle = prismTypography.displayMedium,
            maxLines = 1,
        ),
        titleBottomPadding = 16.dp,
        titleDescription = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
            maxLines = 1,
        ),
        actionButtonPadding = PaddingValues(end = 8.dp),
        actionButtonMinWidth = 215.dp,
        actionButtonMinHeight = 32.dp,
        actionButtonTopPadding = 12.dp,
    )
    override val photoStyle = GroupCardSectionStyle(
        cardStyle = CardStyle(
            elevation = (
                    ElevationStyle(
                        default = 0.dp,
                        pressed = 0.dp,
                        focused = 0.dp,
                        hovered = 0.dp,
                        dragged = 0.dp,
                        disabled = 0.dp,
                    )
                    ),
        ),
        title = TextStyleConfig(
            textStyle = prismTypography.displayMedium.copy(letterSpacing = 0.08.sp),
            maxLines = 1,
        ),
        titleBottomPadding = 16.dp,
        actionButton = TextStyleConfig(
            textStyle = prismTypography.displayLarge,
            maxLines = 1,
        ),
        actionButtonMinWidth = 215.dp,
        actionButtonMinHeight = 32.dp,
        actionButtonTopPadding = 12.dp,
        horizontalPadding = 20.dp,
    )
    /**
     * padding = 0dp adds no outer space; the spacing comes only from the divider and the text
     * bottom spaces.
     */
    override val listNodeStyle = PullQuoteStyle(
        quoteText = TextStyleConfig(
            textStyle = prismTypography.labelLarge,
        ),
        attributionText = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
        ),
        topDividerThickness = 1.dp,
        topDividerBottomSpace = 8.dp,
        topDividerBetweenSpace = 12.dp,
        quoteTextBottomSpace = 24.dp,
        attributionBottomSpace = 20.dp,
        quoteImageSize = 48.dp,
        attributionImageSize = 40.dp,
        attributionImageEndSpace = 8.dp,
        padding = 0.dp,
    )
    /**
     * The divider gets 8dp at each side and 16dp above and below.
     */
    override val pullQuoteStyle = ListNodeStyle(
        title = TextStyleConfig(
            textStyle = prismTypography.displaySmall,
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp),
        ),
        dividerPadding = PaddingValues(
            start = 8.dp,
            top = 16.dp,
            end = 8.dp,
            bottom = 16.dp,
        ),
        listing = TextStyleConfig(
            textStyle = prismTypography.bodySmall,
            maxLines = 1,
        ),
        verticalAlignmentOffset = 8.dp,
        linkIconVerticalAlignment = Alignment.k(),
    )
    /**
     * The credit keeps 9dp above and 8dp below even when the caption is empty.
     */
    override val imageStyle = ImageComponentStyle(
        caption = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            maxLines = 2,
        ),
        credit = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
            padding = PaddingValues(
                top = 9.dp,
                bottom = 8.dp,
            ),
        ),
        captionTopContentPadding = 8.dp,
    )
    /**
     * Only the width changes when a page is selected (6dp to 8dp). Both circle sizes are 12dp.
     * Gallery content uses a 3:4 aspect ratio.
     */
    override val metadataStyles = ImageGalleryStyle(
        indicatorStyle = ImageGalleryStyle.PageIndicatorStyle(
            selectedWidth = 8.dp,
            unselectedWidth = 6.dp,
            selectedCircleSize = 12.dp,
            unselectedCircleSize = 12.dp,
        ),
        title = TextStyleConfig(
            textStyle = prismTypography.titleMedium,
            maxLines = 3,
        ),
        contentAspectRatio = AspectRatio.Preset.Ratio3x4.instance,
        padding = 12.dp,
    )
    private val overlayStyles = InlineVideoPlayerStyle(
        adLearnMoreTextStyle = TextStyleConfig(
            textStyle = prismTypography.bodyMedium,
        ),
    )
    override val labelStyles = ChipStyle(
        title = TextStyleConfig(
            textStyle = prismTypography.bodyMedium,
        ),
    )
    override val legalStyles = SegmentedControlStyle(
        topLinesPadding = 1.dp,
        itemSpace = 4.dp,
        itemTitle = TextStyleConfig(
            textStyle = prismTypography.bodyMedium,
        ),
        inlineActionTextStyle = TextStyleConfig(
            textStyle = prismTypography.headlineLarge,
        ),
    )
}
