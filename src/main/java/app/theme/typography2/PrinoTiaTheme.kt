/*
 * Maps one PrismTypography onto every component style that PrinoTiaStyle requires, fixing text
 * styles, line caps, paddings and sizes for feed and article components. All the work happens
 * during construction: each private val is built in declaration order from prismTypography, which
 * is a plain constructor parameter and is not kept as a property. Each override is a getter that
 * returns its matching val. Many style constructors take several positional arguments of the same
 * type, such as TextStyleConfig or Dp, so their meaning depends on the parameter order in those
 * classes and the compiler won't catch a swap.
 */
package app.theme.typography2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.prinotia.ActionBar
import com.evtetec.cuento.compose.theme.prinotia.BodyComponentStyle
import com.evtetec.cuento.compose.theme.prinotia.BylineComponentStyle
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
import app.cuento.style.Badge2 as Badge
import app.cuento.style.CardStyle2
import app.cuento.style.ElevationStyle
import app.cuento.style.ImageStyle
import style.Spacing
import app.cuento.style.TextStyleConfig

/**
 * Every style below is built once from the prismTypography passed in, and each getter returns that
 * same stored instance. A different typography needs a new PrinoTiaTheme.
 */
class PrinoTiaTheme(
    prismTypography: PrismTypography
) : PrinoTiaStyle {
    /**
     * Both empty-feed variants centre their title and body through TextStyleConfig.textAlign.
     * DueToFilters uses labelLarge over bodyLarge, while Default uses the larger displayMedium
     * over bodySmall.
     */
    private val textStyles = EmptyFeed(
        dueToFilters = EmptyFeed.DueToFilters(
            title = TextStyleConfig(
                style = prismTypography.labelLarge,
                textAlign = TextAlign.Center
            ),
            body = TextStyleConfig(
                style = prismTypography.bodyLarge,
                textAlign = TextAlign.Center
            )
        ),
        default = EmptyFeed.Default(
            title = TextStyleConfig(
                style = prismTypography.displayMedium,
                textAlign = TextAlign.Center
            ),
            body = TextStyleConfig(
                style = prismTypography.bodySmall,
                textAlign = TextAlign.Center
            )
        )
    )

    /**
     * The returned object carries both variants, and nothing in this class chooses between them.
     */
    override val emptyFeedStyle: EmptyFeed
        get() = textStyles

    /**
     * Despite its name, this holds the ActionBar style. PaddingValues(horizontal = 20.dp) gives
     * 20dp at start and end and 0dp at top and bottom.
     */
    private val cardStyle = ActionBar(
        contentPadding = PaddingValues(
            horizontal = 20.dp
        ),
        textStyle = prismTypography.titleLarge,
        buttonTextStyle = prismTypography.bodySmall
    )

    override val actionBarStyle: ActionBar
        get() = cardStyle

    /**
     * The title is capped at 3 lines and the body at 2. The byline and kicker pass no
     * maximumLines, so they keep TextStyleConfig's default. Text gets 20dp of horizontal padding
     * in the normal case, 32dp for hero and 16dp for small. PaddingValues() gives the poster 0dp
     * on every side.
     */
    private val listNode = ListNodeStyle(
        titleStyle = TextStyleConfig(
            style = prismTypography.titleSmall,
            maximumLines = 3
        ),
        bodyStyle = TextStyleConfig(
            style = prismTypography.bodyMedium,
            maximumLines = 2
        ),
        bylineStyle = TextStyleConfig(
            style = prismTypography.bodySmall
        ),
        kickerStyle = TextStyleConfig(
            style = prismTypography.headlineLarge
        ),
        badgeStyle = Badge.CenterBadge(),
        posterImageStyle = ImageStyle(),
        posterPadding = PaddingValues(),
        textHorizontalPadding = 20.dp,
        textHorizontalPaddingHero = 32.dp,
        textHorizontalPaddingSmall = 16.dp,
    )

    override val listNodeStyle: ListNodeStyle
        get() = listNode

    /**
     * Spacing(12.dp, 8.dp, 12.dp, 4.dp) is read in Spacing's own parameter order. imagePadding
     * uses Spacing's defaults.
     */
    private val inlineComponent = InlineComponentStyle(
        titleStyle = TextStyleConfig(
            style = prismTypography.displaySmall,
            maximumLines = 2
        ),
        bylineStyle = TextStyleConfig(
            style = prismTypography.bodyMedium,
            maximumLines = 2
        ),
        bodyStyle = TextStyleConfig(
            style = prismTypography.bodySmall
        ),
        imageStyle = ImageStyle(),
        kickerTextStyle = TextStyleConfig(
            style = prismTypography.headlineLarge
        ),
        badgeStyle = Badge.CenterBadge(),
        contentPadding = Spacing(12.dp, 8.dp, 12.dp, 4.dp),
        imagePadding = Spacing()
    )

    override val inlineStyle: InlineComponentStyle
        get() = inlineComponent

    /**
     * The outer content padding is zero, and the body is inset 12dp at start and end only. The
     * title and dek may wrap to 2 lines, but the kicker and byline are held to 1. Unlike the list
     * and inline styles, the badge here is Badge.EmptyBadge rather than a new CenterBadge().
     */
    private val stackedComponent = StackedComponentStyle(
        contentPadding = PaddingValues(),
        bodyPadding = PaddingValues(
            start = 12.dp,
            end = 12.dp
        ),
        imageHeight = 124.dp,
        titleStyle = TextStyleConfig(
            style = prismTypography.headlineMedium,
            maximumLines = 2
        ),
        dekStyle = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2
        ),
        badgeStyle = Badge.EmptyBadge,
        imageStyle = ImageStyle(),
        kickerStyle = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 1
        ),
        bylineStyle = TextStyleConfig(
            style = prismTypography.titleLarge,
            maximumLines = 1
        )
    )

    override val stackedStyle: StackedComponentStyle
        get() = stackedComponent

    /**
     * The title style sets only a typography entry, so every other TextStyleConfig option stays at
     * its default.
     */
    private val titleStyle = TitleStyle(
        textStyle = TextStyleConfig(
            style = prismTypography.bodyLarge
        )
    )

    override val title: TitleStyle
        get() = titleStyle

    /**
     * Both arguments are positional. The span style pairs FontWeight.Black with an underline, the
     * same combination passed separately to headingComponent, so changing one does not change the
     * other.
     */
    private val bodyComponent = BodyComponentStyle(
        TextStyleConfig(
            style = prismTypography.headlineSmall
        ),
        TextSpanStyle(FontWeight.Black, TextDecoration.Underline)
    )

    override val bodyStyle: BodyComponentStyle
        get() = bodyComponent

    /**
     * The five TextStyleConfig arguments are distinguished only by position. The third and fourth
     * both use displaySmall, so they render the same until one is changed. The final span style is
     * its own instance of the Black-plus-underline pairing.
     */
    private val headingComponent = HeadingComponentStyle(
        TextStyleConfig(
            style = prismTypography.titleMedium
        ),
        TextStyleConfig(
            style = prismTypography.labelLarge
        ),
        TextStyleConfig(
            style = prismTypography.displaySmall
        ),
        TextStyleConfig(
            style = prismTypography.displaySmall
        ),
        TextStyleConfig(
            style = prismTypography.displayMedium
        ),
        TextSpanStyle(FontWeight.Black, TextDecoration.Underline)
    )

    override val headingStyle: HeadingComponentStyle
        get() = headingComponent

    /**
     * The label reuses bodyLarge, the same entry as the title style, but through a separate
     * TextStyleConfig.
     */
    private val label = LabelStyle(
        textStyle = TextStyleConfig(
            style = prismTypography.bodyLarge
        )
    )

    override val labelStyle: LabelStyle
        get() = label

    // Built like the other styles but not exposed through PrinoTiaStyle.
    private val overlineStyle = OverlineStyle(
        textStyle = TextStyleConfig(
            style = prismTypography.bodySmall
        )
    )

    /**
     * After the bodySmall text config come four Dp values in the constructor's positional order
     * (24, 2, 32, 4). Their roles are defined by BylineComponentStyle.
     */
    private val bylineComponent = BylineComponentStyle(
        TextStyleConfig(
            style = prismTypography.bodySmall
        ),
        24.dp,
        2.dp,
        32.dp,
        4.dp
    )

    override val bylineStyle: BylineComponentStyle
        get() = bylineComponent

    /**
     * Footnote body text uses displayMedium, the same entry as the default empty-feed title.
     */
    private val footnote = FootnoteStyle(
        bodyStyle = TextStyleConfig(
            style = prismTypography.displayMedium
        )
    )

    override val footnoteStyle: FootnoteStyle
        get() = footnote

    /**
     * Only the description is capped, at 2 lines. The source shares headlineLarge with the
     * description but may wrap freely, and the title uses the smaller bodySmall.
     */
    private val cuentoPhoto = CuentoPhotoComponentStyle(
        titleStyle = TextStyleConfig(
            style = prismTypography.bodySmall
        ),
        descriptionStyle = TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2
        ),
        sourceStyle = TextStyleConfig(
            style = prismTypography.headlineLarge
        )
    )

    override val cuentoPhotoStyle: CuentoPhotoComponentStyle
        get() = cuentoPhoto

    /**
     * Sixteen positional arguments: two TextStyleConfigs capped at 1 line, plus one uncapped
     * headlineMedium config, among paddings and sizes. The last three values (215, 32, 12) match
     * the last three of groupCardSection, but each is written out separately, so they must be kept
     * in step by hand.
     */
    private val nodeGroupCardSection = NodeGroupCardSectionStyle(
        TextStyleConfig(
            style = prismTypography.headlineMedium
        ),
        PaddingValues(
            bottom = 24.dp
        ),
        40.dp,
        PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        48.dp,
        PaddingValues(16.dp),
        PaddingValues(
            top = 32.dp
        ),
        8.dp,
        TextStyleConfig(
            style = prismTypography.displayMedium,
            maximumLines = 1
        ),
        16.dp,
        TextStyleConfig(
            style = prismTypography.bodySmall,
            maximumLines = 1
        ),
        48.dp,
        PaddingValues(
            end = 8.dp
        ),
        215.dp,
        32.dp,
        12.dp
    )

    override val nodeGroupCardSectionStyle: NodeGroupCardSectionStyle
        get() = nodeGroupCardSection

    /**
     * All six ElevationStyle values are 0dp, so the card gets no elevation from this style. Both
     * text configs are limited to a single line.
     */
    private val groupCardSection = GroupCardSectionStyle(
        CardStyle2(
            elevationStyle = ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        ),
        TextStyleConfig(
            style = prismTypography.displaySmall,
            maximumLines = 1
        ),
        16.dp,
        0.dp,
        TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 1
        ),
        215.dp,
        32.dp,
        12.dp
    )

    override val groupCardSectionStyle: GroupCardSectionStyle
        get() = groupCardSection

    /**
     * The first text config carries its own 16dp bottom padding inside TextStyleConfig, on top of
     * the separate container padding of 8dp at start and end and 16dp at top and bottom.
     * Alignment.Start follows layout direction, so it means the right edge in right-to-left
     * locales.
     */
    private val immersiveComponent = ImmersiveComponentStyle(
        TextStyleConfig(
            style = prismTypography.displaySmall,
            maximumLines = 1,
            padding = PaddingValues(
                bottom = 16.dp
            )
        ),
        PaddingValues(
            start = 8.dp,
            top = 16.dp,
            end = 8.dp,
            bottom = 16.dp
        ),
        TextStyleConfig(
            style = prismTypography.bodySmall,
            maximumLines = 1
        ),
        8.dp,
        Alignment.Start
    )

    /**
     * Of the two text configs, only the first has any padding of its own.
     */
    override val immersiveStyle: ImmersiveComponentStyle
        get() = immersiveComponent

    /**
     * Both text configs use headlineLarge. The first is capped at 2 lines, and the second instead
     * adds 9dp top and 8dp bottom padding, so the two differ only in those settings.
     */
    private val imageComponent = ImageComponentStyle(
        TextStyleConfig(
            style = prismTypography.headlineLarge,
            maximumLines = 2
        ),
        TextStyleConfig(
            style = prismTypography.headlineLarge,
            padding = PaddingValues(
                top = 9.dp,
                bottom = 8.dp
            )
        ),
        8.dp
    )

    override val imageComponentStyle: ImageComponentStyle
        get() = imageComponent

    /**
     * Gallery icon text may wrap to 3 lines. The carousel is fixed at a 4:3 ratio, and
     * neighbouring items are 2dp apart in ImageGalleryStyle's own terms.
     */
    private val imageGallery = ImageGalleryStyle(
        iconTextStyle = TextStyleConfig(
            style = prismTypography.titleSmall,
            maximumLines = 3
        ),
        carouselAspectRatio = AspectRatio.SizedRatio.Ratio4x3,
        iconPadding = ImageGalleryStyle.Padding(8.dp, 6.dp, 8.dp, 6.dp),
        itemPadding = 2.dp
    )

    override val imageGalleryStyle: ImageGalleryStyle
        get() = imageGallery

    /**
     * Centring is applied with TextStyle.copy, which returns a new TextStyle and leaves
     * prismTypography.labelLarge unchanged for the other styles. This differs from the empty-feed
     * styles, which centre through TextStyleConfig.textAlign. Nine Dp values follow in constructor
     * order.
     */
    private val quoteStyle = PullQuoteStyle(
        TextStyleConfig(
            style = prismTypography.labelLarge.copy(textAlign = TextAlign.Center)
        ),
        TextStyleConfig(
            style = prismTypography.bodySmall
        ),
        1.dp,
        8.dp,
        12.dp,
        24.dp,
        20.dp,
        48.dp,
        40.dp,
        8.dp,
        0.dp
    )

    override val pullQuoteStyle: PullQuoteStyle
        get() = quoteStyle

    // Built like the other styles but not exposed through PrinoTiaStyle.
    private val chipStyle = ChipStyle(
        textStyle = TextStyleConfig(
            style = prismTypography.bodyMedium
        )
    )

    /**
     * The segmented control uses bodyMedium, the same entry as the unexposed chipStyle, but each
     * has its own TextStyleConfig.
     */
    private val segmentedControl = SegmentedControlStyle(
        textStyle = TextStyleConfig(
            style = prismTypography.bodyMedium
        )
    )

    override val segmentedControlStyle: SegmentedControlStyle
        get() = segmentedControl

    /**
     * Two Dp values (1 and 4) come first, then a bodyMedium config and a headlineLarge config, all
     * read by position in InlineVideoPlayerStyle.
     */
    private val inlineVideoPlayer = InlineVideoPlayerStyle(
        1.dp,
        4.dp,
        TextStyleConfig(
            style = prismTypography.bodyMedium
        ),
        TextStyleConfig(
            style = prismTypography.headlineLarge
        )
    )

    /**
     * This is the last of the exposed styles. overlineStyle and chipStyle have no getter here.
     */
    override val inlineVideoPlayerStyle: InlineVideoPlayerStyle
        get() = inlineVideoPlayer
}
