/*
 * Draws an enhanced card as an immersive tile: a cropped thumbnail fills the card, badges sit on
 * top of it, and a bottom-aligned column with a gradient behind it holds the media badge,
 * headline, secondary text, metadata and an inline button. Bind sizes the card from the thumbnail
 * ratio and sends card clicks through bindEnhancedComponent to the injected actionHandler.
 * RenderContent stacks its children in one Box, so each later child draws over the earlier ones.
 * Colours and styles come from CuentoPrinoTiaThemeAccessor, and the top-level helpers receive them
 * as parameters.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.card2.ComponentAction
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.bindEnhancedComponent
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.compose.ui.components.SubscriberExclusiveBadge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.fromResource
import drawables.DefaultDrawables
import app.cuento.style.TextStyleConfig

/**
 * Holds no state besides actionHandler, which serves both the whole-card click and the inline
 * button in the bottom row.
 */
internal class EnhancedImmersiveComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>) {
        // Height comes from the parent and aspectRatio derives the width as height times ratio, so
        // a 0.75 ratio in a 400dp-high slot gives a 300dp-wide card. The Ratio3x4 fallback applies
        // when thumbnail or its ratio is null.
        val modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(
                componentData.detail.thumbnail?.ratio.toFloatAspectRatio(AspectRatio.SizedRatio.Ratio3x4)
            )
            .testTag("enhancedImmersiveCardParent")

        // A tap anywhere on the card that no child consumes runs bindEnhancedComponent with the
        // same handler the inline button gets.
        CuentoCard(
            modifier = modifier,
            onClick = {
                componentData.bindEnhancedComponent(actionHandler)
            }
        ) {
            RenderContent(componentData)
        }
    }

    @Composable
    private fun RenderContent(componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>) {
        // Children draw in declaration order: thumbnail first, then both badges, then the bottom
        // box. Moving the thumbnail later would hide everything above it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // When detail.thumbnail is null the url is null. Fit is used only when the image exists
            // but has no ratio of its own.
            ImmersiveThumbnail(
                url = componentData.detail.thumbnail?.getUrlForRatio(
                    ratio = componentData.detail.thumbnail?.ratio ?: AspectRatio.Fit
                )
            )
            // Both badges below share theme.badge.background, so changing that colour restyles
            // both badges at once.
            val theme = CuentoPrinoTiaThemeAccessor.colorScheme.immersive
            val style = CuentoPrinoTiaThemeAccessor.style.immersiveStyle

            // No alignment is set here, so in this Box the badge starts at the top-start corner
            // unless the component positions itself.
            SubscriberExclusiveBadge(
                modifier = Modifier
                    .testTag("immersiveCardBadge"),
                availabilityBadge = componentData.detail.availabilityBadge,
                badgeBackground = theme.badge.background,
                badgeMargin = style.subscriberExclusiveMargin
            )

            // Like the subscriber badge, this has no align modifier and uses the Box's default
            // top-start placement.
            StateBadge(
                modifier = Modifier
                    .testTag("immersiveCardStateBadge"),
                stateBadge = componentData.detail.stateBadge,
                textColor = theme.badge.content,
                badgeBackground = theme.badge.background,
                textStyle = style.badge
            )

            // content alignment
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                // background for gradient
                ImmersiveGradientOverlay(gradientBase = theme.gradientBaseColor)

                // Declared after the gradient so the text and buttons draw above the darkened area
                // rather than under it.
                BottomContainer(componentData = componentData)
            }
        }
    }

    /**
     * Reads the theme and style itself instead of taking them from RenderContent, so both places
     * must keep using the same accessor fields.
     */
    @Composable
    private fun BottomContainer(componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>) {
        val theme = CuentoPrinoTiaThemeAccessor.colorScheme.immersive
        val style = CuentoPrinoTiaThemeAccessor.style.immersiveStyle

        Column(
            modifier = Modifier.padding(style.padding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 8dp bottom padding is the gap between the media badge and the headline that
            // follows.
            MediaBadge(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                mediaBadge = componentData.detail.mediaBadge,
                style = style.mediaBadge,
                cuentoBackgroundContentColor = theme.badge
            )

            ImmersiveHeadline(
                titleLogoUrl = componentData.detail.titleLogoUrl,
                headlineText = componentData.detail.primaryText,
                immersiveComponentStyle = style,
                immersiveCardColorScheme = theme
            )
            // spacer
            Spacer(modifier = Modifier.size(8.dp))

            SecondaryText(
                text = componentData.detail.secondaryText,
                immersiveTextStyle = style,
                immersiveCardColorScheme = theme
            )
            // The metadata sits at the start, the weighted Spacer takes whatever width is left,
            // and that pushes the inline button to the end edge.
            Row(
                modifier = Modifier.padding(bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Null when action is null, when inline is null, or when the inline list is empty;
                // the value goes to InlineButton unchanged.
                val inlineAction = componentData.detail.firstItem()
                // A Row measures unweighted children before weighted ones, so long metadata text
                // can shrink the Spacer to zero and crowd the button.
                MetaDataText(componentData.detail.delimitedDetailTags, style, theme)
                // This spacer will absorb all remaining space
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                InlineButton(inlineAction, componentData, actionHandler)
            }
        }
    }

    // inline action is the first UI action
    private fun ComponentDetail.CardDetail.EnhancedCard.firstItem(): InlineAction? =
        this.action?.inline?.firstOrNull()
}

/**
 * The vertical gradient runs from transparent at the top to gradientBase at the bottom. At the
 * default 0.5 it fills only half the parent's height, and the bottom-aligned parent in
 * RenderContent places that half at the card's lower edge. Passing true stretches it over the full
 * height.
 */
@Composable
internal fun ImmersiveGradientOverlay(
    matchContentSize: Boolean = false,
    gradientBase: Color,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                // Covers the lower half only, unless it should match the whole content.
                .fillMaxHeight(if (matchContentSize) 1f else 0.5f)
                .background(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                gradientBase,
                            ),
                        ),
                ),
    )
}

/**
 * Crop scales the image until it covers the whole card and trims whatever overflows, so the image
 * ratio never leaves bars. The placeholder drawable is given for when no image is drawn.
 */
@Composable
internal fun ImmersiveThumbnail(url: String?) {
    CuentoImage(
        url = url,
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .testTag("immersiveCardThumbnail"),
        imageOptions =
            ImageOptions(
                contentScale = ContentScale.Crop,
                placeholder = fromResource(DefaultDrawables.placeHolder),
            ),
    )
}

/**
 * Receives the tags already joined by delimitedDetailTags. No line limit is set, so the text wraps
 * instead of ellipsizing.
 */
@Composable
fun MetaDataText(
    text: String,
    immersiveTextStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    CuentoText(
        style = immersiveTextStyle.metaData,
        color = immersiveCardColorScheme.metaData,
        modifier =
            Modifier
                .testTag("immersiveCardMetadata")
                .padding(immersiveTextStyle.metaData.padding),
        text = text,
    )
}

/**
 * Cut off with an ellipsis after maximumLines. Padding comes before testTag, so the tagged node's
 * bounds exclude the padding.
 */
@Composable
fun SecondaryText(
    text: String,
    immersiveTextStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    Text(
        text = text,
        style = immersiveTextStyle.secondaryText.style,
        modifier =
            Modifier
                .padding(immersiveTextStyle.secondaryText.padding)
                .testTag("immersiveCardSecondaryText"),
        maxLines = immersiveTextStyle.secondaryText.maximumLines,
        color = immersiveCardColorScheme.secondaryText,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * endMargin is a plain Float turned into dp here, so 12f leaves 12dp of space after the title
 * text.
 */
@Composable
fun TitleText(
    text: String,
    textStyle: TextStyleConfig,
    endMargin: Float,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    CuentoText(
        modifier =
            Modifier
                .padding(end = endMargin.dp)
                .testTag("immersiveCardTitle"),
        text = text,
        style = textStyle,
        color = immersiveCardColorScheme.title,
    )
}
