/*
 * Builds the app-wide style constants: a base typography style for each of two typography sets,
 * plus two complete PrinoTiaColorScheme instances named compact and regular. Everything lives in a
 * single Kotlin object, so all four values are constructed together the first time any member of
 * ThemeStyles is read, then shared by every caller. Both color schemes fill the same fields from
 * ColorPalette. They differ mostly in that compact puts black content over opaqueB, while regular
 * puts white content over navy. Callers pick a scheme by reading compactTheme or regularTheme;
 * nothing in this file chooses between them.
 */
package app.theme.typography

import androidx.compose.ui.graphics.Color
import app.cuento.style.ButtonState
import app.cuento.style.CardColor
import app.theme3.Palette
import com.evtetec.cuento.compose.theme.prinotia.ActionBarColorScheme
import com.evtetec.cuento.compose.theme.prinotia.BodyComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.BylineComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaColorScheme
import com.evtetec.cuento.compose.theme.prinotia.DateComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.DekComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.EmptyComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.EmptyFeedColorScheme
import com.evtetec.cuento.compose.theme.prinotia.FilterOption2
import com.evtetec.cuento.compose.theme.prinotia.GroupComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.HeadingComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImageComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.InlineComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ListNodeColorScheme
import com.evtetec.cuento.compose.theme.prinotia.NodeComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.PageBackground
import com.evtetec.cuento.compose.theme.prinotia.PrismPhotoComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.PullQuoteColorScheme
import com.evtetec.cuento.compose.theme.prinotia.SegmentedControlStyleColorScheme
import palette.ColorPalette
import palette.LargeTypography
import palette.SmallTypography

/**
 * Because these values sit in an object, each exists once per process. The base styles copy their
 * sub-styles once at construction, so every reader of compactBaseStyle or regularBaseStyle gets
 * the same style objects. The two color schemes repeat several blocks verbatim: emptyFeed,
 * pullQuoteColorScheme and segmentControl are identical in both. A change meant for both sizes
 * therefore has to be made in both places.
 */
object ThemeStyles {
    /**
     * Pairs the compact name with LargeTypography, the same pairing TextStyles uses for its
     * compact display style. CompactBaseStyle adds no overrides, so this value exposes exactly the
     * TypographyStyles defaults computed from that typography.
     */
    val compactBaseStyle = CompactBaseStyle(LargeTypography())

    /**
     * Pairs the regular name with SmallTypography. Unlike the compact base style, it overrides one
     * value. Its inline style is the TypographyStyles inline style with imageWidth set to 140.dp,
     * the same width RegularDisplayStyle sets for its inline image.
     */
    val regularBaseStyle = RegularBaseStyle(SmallTypography())

    /**
     * Compact color scheme: an opaqueB page background with black primary text, action bar text,
     * most titles, and body and heading copy. Disabled action bar text is black copied with alpha
     * 0.6f, which is 60 percent opacity, so it keeps the same hue as enabled text. Links, text
     * spans and show-more/less labels all use deeper, while dek, date and byline content use
     * paleBlue. In the immersive transition button, Color.Unspecified is Compose's "no color"
     * sentinel; it fills the unselected background and both in-progress colors. The breaking-news
     * title is the only color taken from app.theme3.Palette rather than ColorPalette.
     */
    val compactTheme = PrinoTiaColorScheme(
        pageBackground = PageBackground(color = ColorPalette.opaqueB),
        primaryText = ColorPalette.black,
        actionBar = ActionBarColorScheme(
            text = ActionBarColorScheme.Text(
                enabled = ColorPalette.black, disabled = ColorPalette.black.copy(alpha = 0.6f)
            ), divider = ColorPalette.linen
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = ColorPalette.black, description = ColorPalette.linen
        ),
        immersive = ImmersiveComponentColorScheme(
            title = ColorPalette.white,
            secondaryText = ColorPalette.white,
            metaData = ColorPalette.mist,
            badge = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimMedium
            ),
            iconTint = ColorPalette.white,
            transitionButton = app.cuento.style.TransitionButtonColor(
                borderColor = ColorPalette.deep, unSelectedState = ButtonState.UnSelectedState(
                    value = app.cuento.style.BackgroundContentColor(
                        content = ColorPalette.deep, background = Color.Unspecified,
                    )
                ), selectedState = ButtonState.SelectedState(
                    value = app.cuento.style.BackgroundContentColor(
                        content = ColorPalette.midnight, background = ColorPalette.deep
                    )
                ), inProgressState = ButtonState.InProgressState(
                    value = app.cuento.style.BackgroundContentColor(
                        Color.Unspecified, Color.Unspecified
                    )
                )
            ), gradientBaseColor = ColorPalette.scrimHeavy
        ),
        stacked = com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme(
            cardBackground = ColorPalette.white, title = ColorPalette.black, secondaryText = ColorPalette.midnight, metaData = ColorPalette.navy, thumbnailBackground = ColorPalette.fog, thumbnailPlaceholderTint = ColorPalette.ocean, mediaBadge = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimHeavy
            ), stateBadge = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimHeavy
            ), edgeToEdgeCardColor = CardColor(
                container = Color.Unspecified, containerDisabled = Color.Unspecified
            )
        ),
        inline = InlineComponentColorScheme(
            thumbnailBackgroundContentColor = app.cuento.style.BackgroundContentColor(content = ColorPalette.fog, background = ColorPalette.ocean),
            durationBadgeBackgroundContentColor = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimMedium
            ),
            titleAvailabilityBadgeBackground = ColorPalette.white,
            title = ColorPalette.black,
            metaData = ColorPalette.fog,
            mediaBadgeBackgroundContentColor = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimMedium
            ),
            cardReadBadgeLayeredContentColor = app.cuento.style.LayeredContentColor(
                layer = ColorPalette.scrimHeavy,
                content = app.cuento.style.BackgroundContentColor(
                    content = ColorPalette.goldAmber,
                    background = ColorPalette.whiteMid
                ),
            ),
            overFlowMenuColor = ColorPalette.black
        ),
        body = BodyComponentColorScheme(
            content = ColorPalette.black,
            textSpanStyle = ColorPalette.deeper,
            showMoreLessText = ColorPalette.deeper
        ),
        heading = HeadingComponentColorScheme(
            content = ColorPalette.black, link = ColorPalette.deeper
        ),
        dek = DekComponentColorScheme(content = ColorPalette.paleBlue),
        date = DateComponentColorScheme(content = ColorPalette.paleBlue),
        byline = BylineComponentColorScheme(
            content = ColorPalette.paleBlue,
            contributors = ColorPalette.black,
            contributorLink = ColorPalette.deeper
        ),
        empty = EmptyComponentColorScheme(content = ColorPalette.black),
        photo = PrismPhotoComponentColorScheme(
            title = ColorPalette.black, caption = ColorPalette.ocean, contributors = ColorPalette.linen, showMoreLessText = ColorPalette.deeper
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = ColorPalette.black,
            description = ColorPalette.ocean,
            headerAction = ColorPalette.black
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            title = ColorPalette.black,
            description = ColorPalette.ocean,
            icon = ColorPalette.black,
            breakingNewsTitle = Palette.swatch21,
            breakingNewsBanner = ColorPalette.goldAmber,
            brandedBanner = ColorPalette.goldAmber,
            pinnedBackground = ColorPalette.opaqueB,
            secondaryBackground = ColorPalette.opaqueB
        ),
        listNodeColorScheme = ListNodeColorScheme(divider = ColorPalette.ivory, background = ColorPalette.opaqueB),
        image = ImageComponentColorScheme(
            caption = ColorPalette.black, credit = ColorPalette.scrimMedium, showMoreLess = ColorPalette.deeper
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            dividerColor = ColorPalette.paleBlue, quoteTextColor = ColorPalette.black, attributionTextColor = ColorPalette.steel, quoteImageColor = ColorPalette.black
        ),
        newUpdatesPillColorScheme = FilterOption2(
            newUpdatesPill = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.goldAmber
            ),
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            borderColor = ColorPalette.paleBlue,
            toggleBackground = ColorPalette.opaqueB,
            selectedTogglePrimary = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.rose
            ),
            selectedToggleSecondary = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.deeper
            ),
            unSelectedToggle = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.black, background = ColorPalette.opaqueB
            )
        )
    )

    /**
     * Regular color scheme: the same fields as compactTheme, but with a navy page and pinned-node
     * background. It uses white for primary text, action bar text (disabled at alpha 0.6f),
     * inline, stacked, photo, group and node titles, and body and heading copy. Links and
     * show-more/less labels move from deeper to deep, except the byline contributor link, which
     * stays deeper. Dek, date and byline content use linen instead of paleBlue, the stacked card
     * background becomes midnight, and the immersive badge uses scrimHeavy instead of scrimMedium.
     * Not everything switches to white: the empty-feed title and pull-quote text stay black, and
     * the new-updates pill content changes from white to black.
     */
    val regularTheme = PrinoTiaColorScheme(
        pageBackground = PageBackground(color = ColorPalette.navy),
        primaryText = ColorPalette.white,
        actionBar = ActionBarColorScheme(
            text = ActionBarColorScheme.Text(
                enabled = ColorPalette.white, disabled = ColorPalette.white.copy(alpha = 0.6f)
            ), divider = ColorPalette.paleBlue
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = ColorPalette.black, description = ColorPalette.linen
        ),
        immersive = ImmersiveComponentColorScheme(
            title = ColorPalette.white,
            secondaryText = ColorPalette.white,
            metaData = ColorPalette.mist,
            badge = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimHeavy
            ),
            iconTint = ColorPalette.white,
            transitionButton = app.cuento.style.TransitionButtonColor(
                borderColor = ColorPalette.deep, unSelectedState = ButtonState.UnSelectedState(
                    value = app.cuento.style.BackgroundContentColor(
                        content = ColorPalette.deep, background = Color.Unspecified,
                    )
                ), selectedState = ButtonState.SelectedState(
                    value = app.cuento.style.BackgroundContentColor(
                        content = ColorPalette.midnight, background = ColorPalette.deep
                    )
                ), inProgressState = ButtonState.InProgressState(
                    value = app.cuento.style.BackgroundContentColor(
                        Color.Unspecified, Color.Unspecified
                    )
                )
            ), gradientBaseColor = ColorPalette.scrimHeavy
        ),
        stacked = com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme(
            cardBackground = ColorPalette.midnight,
            title = ColorPalette.white,
            secondaryText = ColorPalette.ocean,
            metaData = ColorPalette.ocean,
            thumbnailBackground = ColorPalette.fog,
            thumbnailPlaceholderTint = ColorPalette.ocean,
            mediaBadge = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimHeavy
            ),
            stateBadge = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimHeavy
            ),
            edgeToEdgeCardColor = CardColor(
                container = Color.Unspecified, containerDisabled = Color.Unspecified
            )
        ),
        inline = InlineComponentColorScheme(
            thumbnailBackgroundContentColor = app.cuento.style.BackgroundContentColor(content = ColorPalette.fog, background = ColorPalette.ocean),
            titleAvailabilityBadgeBackground = ColorPalette.white,
            durationBadgeBackgroundContentColor = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimMedium
            ),
            title = ColorPalette.white,
            metaData = ColorPalette.mist,
            mediaBadgeBackgroundContentColor = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.scrimMedium
            ),

            cardReadBadgeLayeredContentColor = app.cuento.style.LayeredContentColor(
                layer = ColorPalette.scrimHeavy,
                content = app.cuento.style.BackgroundContentColor(
                    content = ColorPalette.goldAmber,
                    background = ColorPalette.whiteMid
                ),
            ),
            overFlowMenuColor = ColorPalette.white
        ),
        body = BodyComponentColorScheme(
            content = ColorPalette.white,
            textSpanStyle = ColorPalette.deep,
            showMoreLessText = ColorPalette.deep,
        ),
        heading = HeadingComponentColorScheme(
            content = ColorPalette.white, link = ColorPalette.deep
        ),
        dek = DekComponentColorScheme(content = ColorPalette.linen),
        date = DateComponentColorScheme(content = ColorPalette.linen),
        byline = BylineComponentColorScheme(
            content = ColorPalette.linen,
            contributors = ColorPalette.white,
            contributorLink = ColorPalette.deeper
        ),
        empty = EmptyComponentColorScheme(content = ColorPalette.white),
        photo = PrismPhotoComponentColorScheme(
            title = ColorPalette.white, caption = ColorPalette.whiteGlow, contributors = ColorPalette.linen, showMoreLessText = ColorPalette.deep
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = ColorPalette.white,
            description = ColorPalette.white,
            headerAction = ColorPalette.white
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            title = ColorPalette.white,
            description = ColorPalette.white,
            icon = ColorPalette.white,
            breakingNewsTitle = ColorPalette.white,
            breakingNewsBanner = ColorPalette.goldAmber,
            brandedBanner = ColorPalette.goldAmber,
            pinnedBackground = ColorPalette.navy,
            secondaryBackground = ColorPalette.opaqueB
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = ColorPalette.ocean,
            background = ColorPalette.opaqueB
        ),
        image = ImageComponentColorScheme(
            caption = ColorPalette.whiteGlow,
            credit = ColorPalette.linen,
            showMoreLess = ColorPalette.deep
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            dividerColor = ColorPalette.paleBlue,
            quoteTextColor = ColorPalette.black,
            attributionTextColor = ColorPalette.steel,
            quoteImageColor = ColorPalette.black
        ),
        newUpdatesPillColorScheme = FilterOption2(
            newUpdatesPill = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.black, background = ColorPalette.goldAmber
            ),
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            borderColor = ColorPalette.paleBlue,
            toggleBackground = ColorPalette.opaqueB,
            selectedTogglePrimary = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.rose
            ),
            selectedToggleSecondary = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.white, background = ColorPalette.deeper
            ),
            unSelectedToggle = app.cuento.style.BackgroundContentColor(
                content = ColorPalette.black, background = ColorPalette.opaqueB
            )
        )
    )
}
