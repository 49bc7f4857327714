/*
 * Holds two feed colour schemes that mirror each other around swatch11 and swatch21: primaryTheme
 * puts swatch11 content on a swatch21 page, and secondaryTheme swaps the two. Callers read one
 * property whole and pass it on; nothing here picks between the themes, takes parameters or reads
 * any state. Both values are built once, when the object is first accessed, and every later reader
 * gets that same instance. Several blocks are identical in the two themes (immersive,
 * segmentControl and most of inline), so a change meant for both has to be typed twice.
 */
package app.theme.typography2

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.cuento.style.ButtonState
import app.cuento.style.CardColor
import app.cuento.style.LayeredContentColor
import app.cuento.style.TransitionButtonColor
import app.theme3.Palette
import com.evtetec.cuento.compose.theme.prinotia.ActionBarColorScheme
import com.evtetec.cuento.compose.theme.prinotia.BodyComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.BookmarkStateMapper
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
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme

/**
 * Two complete colour schemes for the component feed. Both pass every constructor argument
 * explicitly, so a field added to PrinoTiaColorScheme or one of its nested schemes has to be
 * set in both objects. Each theme builds its own nested instances, even where the values are the
 * same, so editing a colour in one theme never changes the other. All colours come from Palette or
 * Color.Transparent. The only derived value is the disabled action-bar text, made with copy(alpha
 * = 0.6f). That call sets the alpha to 0.6 rather than scaling the existing alpha, so a swatch
 * that is already translucent ends up at 0.6, not at 60% of its own alpha.
 */
public object FeedThemes {

    /**
     * Page is swatch21 and nearly every text role (primaryText, titles, body, heading, dek, date,
     * byline, empty, quote text) is swatch11, with secondary text such as empty-feed, group and
     * node descriptions and photo captions dropped to swatch29. Palette.accent marks every
     * interactive or highlighted text role here: body and heading spans, show-more/less in body,
     * photo and image, byline contributor links, the new-updates pill background and the segment
     * control's secondary state. The immersive block ignores the page colour: its text and icons
     * are swatch21 over a gradient built from swatch11.
     */
    public val primaryTheme: PrinoTiaColorScheme = PrinoTiaColorScheme(
        pageBackground = PageBackground(
            color = Palette.swatch21,
        ),
        primaryText = Palette.swatch11,
        actionBar = ActionBarColorScheme(
            text = ActionBarColorScheme.TextColorScheme(
                enabled = Palette.swatch11,
                disabled = Palette.swatch11.copy(alpha = 0.6f)
            ),
            divider = Palette.swatch29
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = Palette.swatch11,
            description = Palette.swatch29,
        ),
        immersive = ImmersiveComponentColorScheme(
            title = Palette.swatch21,
            secondaryText = Palette.swatch21,
            metaData = Palette.swatch26,
            badge = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch09,
            ),
            iconTint = Palette.swatch21,
            transitionButton = TransitionButtonColor(
                borderColor = Palette.swatch36,
                unSelectedState = ButtonState.SelectedState(
                    content = BackgroundContentColor(
                        content = Palette.swatch31,
                        background = Palette.swatch36
                    )
                ),
                selectedState = ButtonState.UnSelectedState(
                    content = BackgroundContentColor(
                        content = Palette.swatch36,
                        background = Color.Transparent
                    )
                ),
                inProgressState = ButtonState.InProgressState(
                    background = BackgroundContentColor(
                        content = Color.Transparent,
                        background = Color.Transparent
                    )
                )
            ),
            gradientBaseColor = Palette.swatch11
        ),
        stacked = StackedComponentColorScheme(
            cardBackground = Palette.swatch21,
            title = Palette.swatch11,
            secondaryText = Palette.swatch30,
            metaData = Palette.swatch28,
            thumbnailBackground = Palette.swatch26,
            thumbnailPlaceholderTint = Palette.swatch29,
            mediaBadge = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch09,
            ),
            stateBadge = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch09,
            ),
            edgeToEdgeCardColor = CardColor(
                container = Color.Transparent,
                containerDisabled = Color.Transparent
            )
        ),
        inline = InlineComponentColorScheme(
            thumbnailBackgroundContentColor = BackgroundContentColor(
                content = Palette.swatch26,
                background = Palette.swatch29
            ),
            durationBadgeBackgroundContentColor = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch07,
            ),
            titleAvailabilityBadgeBackground = Palette.swatch21,
            title = Palette.swatch11,
            metaData = Palette.swatch29,
            mediaBadgeBackgroundContentColor = BackgroundContentColor(
                content = Palette.swatch07,
                background = Palette.swatch21,
            ),
            cardReadBadgeLayeredContentColor = LayeredContentColor(
                layer = Palette.swatch09,
                content = BackgroundContentColor(
                    content = Palette.swatch01,
                    background = Palette.swatch15
                )
            ),
            overFlowMenuColor = Palette.swatch11
        ),
        body = BodyComponentColorScheme(
            content = Palette.swatch11,
            textSpanStyle = Palette.accent,
            showMoreLessText = Palette.accent
        ),
        heading = HeadingComponentColorScheme(
            content = Palette.swatch11,
            textSpanStyle = Palette.accent
        ),
        dek = DekComponentColorScheme(content = Palette.swatch11),
        date = DateComponentColorScheme(content = Palette.swatch11),
        byline = BylineComponentColorScheme(
            content = Palette.swatch11,
            contributors = Palette.swatch11,
            contributorLink = Palette.accent
        ),
        empty = EmptyComponentColorScheme(content = Palette.swatch11),
        photo = PrismPhotoComponentColorScheme(
            title = Palette.swatch11,
            caption = Palette.swatch29,
            contributors = Palette.swatch24,
            showMoreLessText = Palette.accent
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = Palette.swatch11,
            description = Palette.swatch29,
            headerActionContent = Palette.swatch11
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            title = Palette.swatch11,
            description = Palette.swatch29,
            icon = Palette.swatch11,
            breakingNewsTitle = Palette.swatch21,
            breakingNewsBanner = Palette.swatch01,
            brandedBanner = Palette.swatch01,
            pinnedBackground = Palette.swatch22,
            secondaryBackground = Palette.swatch31
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = Palette.swatch23,
            background = Palette.swatch31
        ),
        image = ImageComponentColorScheme(
            caption = Palette.swatch11,
            credit = Palette.swatch07,
            showMoreLess = Palette.accent
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            dividerColor = Palette.swatch27,
            quoteTextColor = Palette.swatch11,
            attributionTextColor = Palette.swatch28,
            quoteImageColor = Palette.swatch11
        ),
        newUpdatesPillColorScheme = FilterOption2(
            interactiveColors = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.accent
            )
        ),
        segmentControl = BookmarkStateMapper(
            separation = Palette.swatch27,
            toggle = Palette.swatch22,
            primary = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch27
            ),
            secondary = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.accent
            ),
            disabled = BackgroundContentColor(
                content = Palette.swatch11,
                background = Palette.swatch22
            )
        ),
    )

    /**
     * Inverse of primaryTheme: page swatch11, text swatch21. Most of the places that use accent in
     * primaryTheme use swatch36 here instead: body and heading spans, the show-more/less roles and
     * the new-updates pill, whose content also becomes swatch11. Byline contributorLink and the
     * segment control's secondary state keep accent. Secondary roles shift too: date and byline
     * content become swatch26, captions swatch19, stacked cards swatch30, and breakingNewsTitle
     * flips to swatch11. The immersive and segmentControl blocks, and inline apart from title and
     * overFlowMenuColor, are copied unchanged from primaryTheme.
     */
    public val secondaryTheme: PrinoTiaColorScheme = PrinoTiaColorScheme(
        pageBackground = PageBackground(
            color = Palette.swatch11,
        ),
        primaryText = Palette.swatch21,
        actionBar = ActionBarColorScheme(
            text = ActionBarColorScheme.TextColorScheme(
                enabled = Palette.swatch21,
                disabled = Palette.swatch21.copy(alpha = 0.6f)
            ),
            divider = Palette.swatch29
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = Palette.swatch21,
            description = Palette.swatch24,
        ),
        immersive = ImmersiveComponentColorScheme(
            title = Palette.swatch21,
            secondaryText = Palette.swatch21,
            metaData = Palette.swatch26,
            badge = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch09,
            ),
            iconTint = Palette.swatch21,
            transitionButton = TransitionButtonColor(
                borderColor = Palette.swatch36,
                unSelectedState = ButtonState.SelectedState(
                    content = BackgroundContentColor(
                        content = Palette.swatch31,
                        background = Palette.swatch36
                    )
                ),
                selectedState = ButtonState.UnSelectedState(
                    content = BackgroundContentColor(
                        content = Palette.swatch36,
                        background = Color.Transparent
                    )
                ),
                inProgressState = ButtonState.InProgressState(
                    background = BackgroundContentColor(
                        content = Color.Transparent,
                        background = Color.Transparent

                    )
                )
            ),
            gradientBaseColor = Palette.swatch11
        ),
        stacked = StackedComponentColorScheme(
            cardBackground = Palette.swatch30,
            title = Palette.swatch21,
            secondaryText = Palette.swatch26,
            metaData = Palette.swatch29,
            thumbnailBackground = Palette.swatch26,
            thumbnailPlaceholderTint = Palette.swatch29,
            mediaBadge = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch09,
            ),
            stateBadge = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch09,
            ),
            edgeToEdgeCardColor = CardColor(
                container = Color.Transparent,
                containerDisabled = Color.Transparent
            )
        ),
        inline = InlineComponentColorScheme(
            thumbnailBackgroundContentColor = BackgroundContentColor(
                content = Palette.swatch26,
                background = Palette.swatch29
            ),
            durationBadgeBackgroundContentColor = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch07,
            ),
            titleAvailabilityBadgeBackground = Palette.swatch21,
            title = Palette.swatch21,
            metaData = Palette.swatch29,
            mediaBadgeBackgroundContentColor = BackgroundContentColor(
                content = Palette.swatch07,
                background = Palette.swatch21,
            ),
            cardReadBadgeLayeredContentColor = LayeredContentColor(
                layer = Palette.swatch09,
                content = BackgroundContentColor(
                    content = Palette.swatch01,
                    background = Palette.swatch15
                )
            ),
            overFlowMenuColor = Palette.swatch21
        ),
        body = BodyComponentColorScheme(
            content = Palette.swatch21,
            textSpanStyle = Palette.swatch36,
            showMoreLessText = Palette.swatch36
        ),
        heading = HeadingComponentColorScheme(
            content = Palette.swatch21,
            textSpanStyle = Palette.swatch36
        ),
        dek = DekComponentColorScheme(content = Palette.swatch21),
        date = DateComponentColorScheme(content = Palette.swatch26),
        byline = BylineComponentColorScheme(
            content = Palette.swatch26,
            contributors = Palette.swatch21,
            contributorLink = Palette.accent
        ),
        empty = EmptyComponentColorScheme(content = Palette.swatch21),
        photo = PrismPhotoComponentColorScheme(
            title = Palette.swatch21,
            caption = Palette.swatch19,
            contributors = Palette.swatch24,
            showMoreLessText = Palette.swatch36
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = Palette.swatch21,
            description = Palette.swatch21,
            headerActionContent = Palette.swatch21
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            title = Palette.swatch21,
            description = Palette.swatch21,
            icon = Palette.swatch21,
            breakingNewsTitle = Palette.swatch11,
            breakingNewsBanner = Palette.swatch01,
            brandedBanner = Palette.swatch01,
            pinnedBackground = Palette.swatch30,
            secondaryBackground = Palette.swatch31
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = Palette.swatch29,
            background = Palette.swatch31
        ),
        image = ImageComponentColorScheme(
            caption = Palette.swatch19,
            credit = Palette.swatch24,
            showMoreLess = Palette.swatch36
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            dividerColor = Palette.swatch27,
            quoteTextColor = Palette.swatch21,
            attributionTextColor = Palette.swatch28,
            quoteImageColor = Palette.swatch21
        ),
        newUpdatesPillColorScheme = FilterOption2(
            interactiveColors = BackgroundContentColor(
                content = Palette.swatch11,
                background = Palette.swatch36
            )
        ),
        segmentControl = BookmarkStateMapper(
            separation = Palette.swatch27,
            toggle = Palette.swatch22,
            primary = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.swatch27
            ),
            secondary = BackgroundContentColor(
                content = Palette.swatch21,
                background = Palette.accent
            ),
            disabled = BackgroundContentColor(
                content = Palette.swatch11,
                background = Palette.swatch22
            )
        ),
    )
}
