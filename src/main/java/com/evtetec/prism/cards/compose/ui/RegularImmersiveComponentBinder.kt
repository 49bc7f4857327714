/*
 * Draws an immersive card whose image fills the whole card, with badges, a darkening gradient and
 * text content layered on top of it. The binder works out one aspect ratio from the current
 * viewport. It uses that ratio both to size the card and to pick the thumbnail URL. Inside the
 * card, Box children draw in the order they are declared, so the thumbnail comes first and sits at
 * the back, then the badges, then the gradient and bottom column. Tapping the card and tapping the
 * inline button each report a ComponentAction to the single actionHandler supplied to the binder.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.card2.ComponentAction
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.handleTapAction
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.compose.ui.components.SubscriberExclusiveBadge
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import viewport.ViewportType
import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

/**
 * Binds RegularCard data to the immersive layout; actionHandler is the only channel through which
 * taps leave this class.
 */
class RegularImmersiveComponentBinder(private val actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {

    // Any viewport other than the compact one uses the wide-screen ratio.
    @Composable
    private fun cardAspectRatio(detail: ComponentDetail.CardDetail.RegularCard): AspectRatio {
        val isWideScreen = LocalViewportType.current != ViewportType.Compact
        return if (isWideScreen) detail.deviceAspectRatio.wideScreen
        else detail.deviceAspectRatio.aspectRatio
    }

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
        // The ratio is resolved once and passed down, so the card's shape and the requested
        // thumbnail variant always agree.
        val aspectRatio = cardAspectRatio(detail = componentData.detail)
        // The card takes the full available width and gets its height from the resolved ratio,
        // with Ratio16x9 handed to the float conversion; the test tag lets UI tests locate the
        // card root.
        CuentoCard(modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio.toFloatAspectRatio(AspectRatio.SizedRatio.Ratio16x9)).testTag("regularImmersiveCardParent"),
            onClick = { componentData.handleTapAction(actionHandler) },
        ) {
            RenderContent(componentData, aspectRatio)
        }
    }

    @Composable
    private fun RenderContent(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>, cardAspectRatio: AspectRatio) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A null thumbnail passes a null URL through the safe call instead of skipping the
            // call.
            ImmersiveThumbnail(componentData.detail.thumbnail?.getUrlForRatio(cardAspectRatio))
            val immersiveCardColorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.immersive
            // Both badges share the immersive badge background, so they look the same over any
            // image.
            SubscriberExclusiveBadge(
                modifier = Modifier.testTag("immersiveCardBadge"),
                availabilityBadge = componentData.detail.availabilityBadge,
                badgeBackground = immersiveCardColorScheme.badge.background,
                badgeMargin = CuentoPrinoTiaThemeAccessor.style.immersiveStyle.subscriberExclusiveMargin
            )

            StateBadge(
                modifier = Modifier.testTag("immersiveCardStateBadge"),
                stateBadge = componentData.detail.stateBadge,
                badgeBackground = immersiveCardColorScheme.badge.background,
                textColor = immersiveCardColorScheme.badge.content,
                textStyle = CuentoPrinoTiaThemeAccessor.style.immersiveStyle.badge
            )
            // Filling the whole card and aligning to the bottom lets the gradient and text anchor
            // to the card's lower edge whatever the ratio.
            Box(
                modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Declared before BottomContainer so the gradient is drawn beneath the text and
                // keeps it readable over bright images.
                ImmersiveGradientOverlay(gradientBase = immersiveCardColorScheme.gradientBaseColor)
                BottomContainer(componentData)
            }
        }
    }

    @Composable
    private fun BottomContainer(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
        val immersiveStyle = CuentoPrinoTiaThemeAccessor.style.immersiveStyle
        // Only a start margin is applied here; the row below adds its own top, end and bottom
        // padding.
        Column(
            modifier = Modifier
                .padding(start = immersiveStyle.bottomContentStartMargin)
                .wrapContentWidth()
                .testTag("immersiveCardBottomContainer")
        ) {
            val immersiveCardColorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.immersive
            MediaBadge(
                modifier = Modifier.padding(bottom = 8.dp).testTag("immersiveCardMediaBadge"),
                mediaBadge = componentData.detail.mediaBadge,
                style = immersiveStyle.mediaBadge,
                cuentoBackgroundContentColor = immersiveCardColorScheme.badge
            )
            // Shows either the title logo or the plain title text, never both.
            ImmersiveHeadline(
                titleLogoUrl = componentData.detail.titleLogoUrl,
                headlineText = componentData.detail.primaryText,
                immersiveComponentStyle = immersiveStyle,
                immersiveCardColorScheme = immersiveCardColorScheme
            )
            Row(
                modifier = Modifier.padding(top = 8.dp, end = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Null when the card has no action, no inline list, or an empty one; InlineButton
                // receives that null unchanged.
                val inlineAction = firstEntry(componentData.detail)
                MetaDataText(componentData.detail.delimitedDetailTags, immersiveStyle, immersiveCardColorScheme)
                // The weighted spacer takes up all the leftover row width, which pushes the inline
                // button to the far end after the metadata text.
                Spacer(Modifier.weight(1f))
                InlineButton(
                    inlineActionData = inlineAction,
                    cardData = componentData,
                    actionHandler = actionHandler
                )
            }
        }
    }

    /**
     * The safe-call chain means a missing action or an empty inline list gives null instead of an
     * exception, and only the first inline entry is ever shown.
     */
    private fun firstEntry(detail: ComponentDetail.CardDetail.RegularCard): InlineAction? {
        return detail.action?.inline?.firstOrNull()
    }
}

@Composable
fun ImageTitleLogo(
    url: String,
    modifier: Modifier = Modifier
) {
    // Fixed 20dp side and 12dp bottom padding keep the logo inset from the card edges.
    Row(
        modifier = modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
            .testTag("immersiveCardTitleLogo")
    ) {
        // The logo is fixed at 60dp tall and cropped to fill those bounds.
        CuentoImage(
            url = url,
            modifier = modifier
                .height(60.dp),
            ImageOptions(contentScale = ContentScale.Crop)
        )
    }
}

@Composable
fun ImmersiveHeadline(
    titleLogoUrl: String,
    headlineText: String,
    immersiveComponentStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme
) {
    // An empty or whitespace-only logo URL falls back to text, so the headline area is never left
    // blank.
    if (titleLogoUrl.isNotBlank()) {
        ImageTitleLogo(url = titleLogoUrl)
    } else {
        TitleText(
            text = headlineText,
            textStyle = immersiveComponentStyle.title,
            endMargin = immersiveComponentStyle.titleEndMargin.value,
            immersiveCardColorScheme = immersiveCardColorScheme
        )
    }
}

@Composable
fun InlineButton(
    inlineActionData: InlineAction?,
    cardData: ComponentData<*>,
    actionHandler: (ComponentAction) -> Unit
) {
    // The button colours come from the immersive scheme's transitionButton entry and are passed as
    // the third, positional argument.
    val loc10Style = CuentoPrinoTiaThemeAccessor.colorScheme.immersive.transitionButton
    // The action is built only on click. It pairs the inline action's title and URL with this
    // card's data so the handler knows which card was tapped.
    InlineActionButton(
        inlineActionData = inlineActionData,
        modifier = Modifier.testTag("immersiveCardInlineButton"),
        loc10Style,
        inlineAction = {
            actionHandler.invoke(
                ComponentAction(
                    ComponentAction.Action(
                        inlineActionData?.title,
                        Uri.parse(inlineActionData?.action)
                    ),
                    cardData
                )
            )
        }
    )
}
