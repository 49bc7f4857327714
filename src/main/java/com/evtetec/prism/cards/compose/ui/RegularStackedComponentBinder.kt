/*
 * Renders a regular card as a stacked layout. The top part stacks a thumbnail with an optional
 * media badge and a state badge. Below it come the title, metadata tags, up to two detail tags and
 * an inline action button. Card and thumbnail taps send the action built by toClickData, and the
 * inline button sends one built from the card's first inline action. RenderContent reads the style
 * and colors from the theme accessor once and passes them down to the thumbnail and bottom
 * sections. When there is no thumbnail, a tinted placeholder vector is shown instead.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.card2.ComponentAction
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.cuento.style.ImageStyle
import app.cuento.style.clipToShape
import app.cuento.style.padding
import app.cuento.style.withBorder
import resources.R
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Image
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags
import com.evtetec.ui.image.compose.ImageOptions

class RegularStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<RegularCard> {

    override
    @Composable
    fun Bind(componentData: ComponentData<RegularCard>) {
        // Bind always shows the media badge and routes both card and thumbnail taps to the
        // constructor's actionHandler. Calling RenderRegularStackedComponent directly allows
        // hiding the badge or giving each tap its own handler.
        RenderRegularStackedComponent(componentData, true, actionHandler, actionHandler)
    }

    @Composable
    fun RenderRegularStackedComponent(
        componentData: ComponentData<RegularCard>,
        showBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        // Each tap lambda is wrapped in remember, keyed on the handler, the binder and the data.
        // The lambda keeps one instance across recompositions and is rebuilt only when one of
        // those keys changes.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("regularStackedCardParent"),
            onClick = remember(onCardClick, this, componentData) {
                {
                    onCardClick(toClickData(componentData))
                }
            }
        ) {
            // The qualified this keys the memo on the binder instance, the same key the card click
            // above uses.
            val click = remember(onThumbnailClick, this@RegularStackedComponentBinder, componentData) {
                {
                    onThumbnailClick(toClickData(componentData))
                }
            }
            RenderContent(componentData = componentData, showBadge = showBadge, onThumbnailClick = click)
        }
    }

    @Composable
    private fun RenderContent(
        componentData: ComponentData<RegularCard>,
        showBadge: Boolean,
        onThumbnailClick: () -> Unit,
    ) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            val style = CuentoPrinoTiaThemeAccessor.style.stackedStyle
            val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.stacked
            // Later children draw over the thumbnail. The media badge is placed by the alignment
            // in its style. The state badge has no align modifier, so it takes the Box's center
            // alignment.
            Box(contentAlignment = Alignment.Center) {
                // The container ratio falls back in order: the card style's aspect ratio if set,
                // otherwise 16x9.
                StackedThumbnail(
                    thumbnail = componentData.detail.thumbnail,
                    contentDescription = componentData.detail.primaryText,
                    stackedCardColorScheme = colorScheme,
                    cuentoImageStyle = style.imageStyle,
                    defaultContainerAspectRatio = componentData.detail.cardStyle.aspectRatio ?: AspectRatio.SizedRatio.Ratio16x9,
                    onClick = onThumbnailClick
                )
                if(showBadge) {
                    MediaBadge(
                        modifier = Modifier
                            .align(style.mediaBadge.alignment)
                            .testTag("stackedCardMediaBadge"),
                        mediaBadge = componentData.detail.mediaBadge,
                        style = style.mediaBadge,
                        cuentoBackgroundContentColor = colorScheme.mediaBadge
                    )
                }
                StateBadge(
                    modifier = Modifier.testTag("stackedCardStateBadge"),
                    stateBadge = componentData.detail.stateBadge,
                    badgeBackground = colorScheme.stateBadge.background,
                    textColor = colorScheme.stateBadge.content,
                    textStyle = style.badge
                )
            }
            // The bottom section gets the same style and colorScheme values read above, so both
            // halves draw from one theme read.
            BottomContainer(componentData, style, colorScheme)
        }
    }

    @Composable
    fun BottomContainer(
        componentData: ComponentData<RegularCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        // The inline button always reports to the actionHandler given at construction, even when
        // RenderRegularStackedComponent was called with other click handlers.
        RegularStackedBottomContent(componentData, stackedComponentStyle, stackedCardColorScheme, actionHandler)
    }

    // Builds the action sent when the card or its thumbnail is tapped.
    fun toClickData(componentData: ComponentData<RegularCard>): ComponentAction {
        // The action pairs primaryText as its title with tapAction as its uri. It also carries the
        // whole componentData, so the handler can tell which card was tapped.
        return ComponentAction(
            ComponentAction.Action(
                title = componentData.detail.primaryText,
                uri = componentData.detail.tapAction
            ),
            componentData
        )
    }

}

@Composable
fun RegularStackedBottomContent(
    componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
    stackedComponentStyle: StackedComponentStyle,
    stackedCardColorScheme: StackedComponentColorScheme,
    actionHandler: (ComponentAction) -> Unit,
) {
    Column(
        modifier = Modifier.padding(stackedComponentStyle.padding),
    ) {
        CuentoText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(stackedComponentStyle.title.padding)
                    .testTag("stackedCardTitle"),
            text = componentData.detail.primaryText,
            style = stackedComponentStyle.title,
            color = stackedCardColorScheme.title,
        )
        // The text comes from the delimitedMetaDataTags extension on the card detail and sits 4dp
        // below the title.
        CuentoText(
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .testTag("stackedCardMetadataTags"),
            text = componentData.detail.delimitedMetaDataTags,
            style = stackedComponentStyle.secondaryText,
            color = stackedCardColorScheme.secondaryText,
        )
        // The detail tags column sits at the start of the row and the inline button at the end,
        // both centered vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The action is looked up once per composition, and both the button's data and its tap
            // lambda use that same value.
            val inlineActionData: InlineAction? = getInlineActionData(componentData.detail)
            Column(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
            ) {
                // The first and second detail tags fill two fixed slots. A shorter list passes null,
                // and the slot is still composed with its padding.
                MetadataDetailTagText(
                    componentData.detail.detailTags.firstOrNull(),
                    stackedComponentStyle,
                    stackedCardColorScheme,
                    Modifier.testTag("stackedCardSubtitle2"),
                )
                MetadataDetailTagText(
                    componentData.detail.detailTags.getOrNull(1),
                    stackedComponentStyle,
                    stackedCardColorScheme,
                    Modifier.testTag("stackedCardSubtitle3"),
                )
            }
            // The weighted spacer takes all leftover width, which pushes the button to the row's
            // end however short or long the detail tags are.
            Spacer(modifier = Modifier.weight(1f))
            // The lambda reads inlineActionData when tapped. It wraps that action's title and
            // parsed action string together with the card data, then sends them to actionHandler.
            InlineActionButton(
                inlineActionData = inlineActionData,
                modifier =
                    Modifier
                        .testTag("stackedCardInlineButton")
                        .padding(top = 12.dp),
                inlineAction = {
                    actionHandler(
                        ComponentAction(
                            ComponentAction.Action(inlineActionData?.title, Uri.parse(inlineActionData?.action)),
                            componentData,
                        ),
                    )
                },
            )
        }
    }
}

// First inline action of the card, if it has any.
private fun getInlineActionData(detail: ComponentDetail.CardDetail.RegularCard): InlineAction? =
    detail.action?.inline?.firstOrNull()

/**
 * Clip shape and border are set on the outer Box, so the real image and the placeholder share
 * them. The caller's modifier reaches only the real image, not the placeholder.
 */
@Composable
fun StackedThumbnail(
    modifier: Modifier = Modifier,
    thumbnail: Image?,
    contentDescription: String,
    stackedCardColorScheme: StackedComponentColorScheme,
    cuentoImageStyle: ImageStyle,
    defaultContainerAspectRatio: AspectRatio = AspectRatio.SizedRatio.Ratio16x9,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier =
            Modifier
                .clipToShape(cuentoImageStyle.shape)
                .withBorder(cuentoImageStyle.border),
    ) {
        // CuentoImage returns Unit, so a non-null thumbnail never reaches the elvis branch. A null
        // thumbnail skips let and composes the placeholder instead. The placeholder fills the
        // width at a ratio derived from Fit with a 16x9 default. It is tinted and filled with the
        // scheme's thumbnail colors, and tapping it invokes onClick if one was given.
        thumbnail?.let {
            // The image uses its own ratio, or Fit when it has none. Only a SizedRatio survives
            // the safe cast as the container default. For example, passing Fit as
            // defaultContainerAspectRatio makes the container fall back to 16x9.
            CuentoImage(
                image = thumbnail,
                imageOptions = ImageOptions(contentDescription = contentDescription),
                modifier = modifier.testTag("stackedCardThumbnail"),
                aspectRatio = thumbnail.ratio ?: AspectRatio.Fit,
                defaultContainerAspectRatio = defaultContainerAspectRatio as? AspectRatio.SizedRatio ?: AspectRatio.SizedRatio.Ratio16x9,
                onClick = onClick,
            )
        } ?: androidx.compose.foundation.Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_thumbnail_placeholder),
            contentDescription = null,
            modifier =
                Modifier
                    .testTag("stackedCardPlaceholderThumbnail")
                    .fillMaxWidth()
                    .aspectRatio(
                        AspectRatio.Fit
                            .toFloatAspectRatio(
                                default = AspectRatio.SizedRatio.Ratio16x9,
                            ),
                    )
                    .background(stackedCardColorScheme.thumbnailBackground)
                    .clickable { onClick?.invoke() },
            colorFilter = ColorFilter.tint(color = stackedCardColorScheme.thumbnailPlaceholderTint),
        )
    }
}

@Composable
fun MetadataDetailTagText(
    text: String?,
    stackedComponentStyle: StackedComponentStyle,
    stackedCardColorScheme: StackedComponentColorScheme,
    modifier: Modifier = Modifier,
) {
    // The 4dp top and end padding is appended after the caller's modifier. A null text still
    // composes with that padding, which keeps both detail slots the same height.
    CuentoText(
        modifier =
            modifier.padding(
                top = 4.dp,
                end = 4.dp,
            ),
        text = text,
        style = stackedComponentStyle.metaData,
        color = stackedCardColorScheme.metaData,
    )
}
