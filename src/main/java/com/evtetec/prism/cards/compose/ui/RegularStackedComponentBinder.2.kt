package com.evtetec.prism.cards.compose.ui

import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import app.card2.ComponentAction
import app.cuento.style.ImageStyle
import style.clipToShape
import style.padding
import style.withBorder
import resources.R

import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentStyle
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.prism.cards.ui.helper.joinDelimitedMetaDataTagsOfF
import com.evtetec.ui.image.compose.ImageOptions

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
                    .padding(stackedComponentStyle.title.contentPadding)
                    .testTag("stackedCardTitle"),
            text = componentData.detail.primaryText,
            style = stackedComponentStyle.title,
            color = stackedCardColorScheme.title,
        )
        CuentoText(
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .testTag("stackedCardMetadataTags"),
            text = joinDelimitedMetaDataTagsOfF(componentData.detail),
            style = stackedComponentStyle.secondaryText,
            color = stackedCardColorScheme.secondaryText,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This is read once per composition and captured by the click lambda, so the title and
            // action sent match the button that was drawn.
            val inlineActionData: InlineAction? = getInlineActionData(componentData.detail)
            Column(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
            ) {
                // The first and second subtitles fill two fixed slots. A shorter list passes null,
                // and the slot is still composed with its padding.
                MetadataDetailTagText(
                    componentData.detail.subtitles.firstOrNull(),
                    stackedComponentStyle,
                    stackedCardColorScheme,
                    Modifier.testTag("stackedCardSubtitle2"),
                )
                MetadataDetailTagText(
                    componentData.detail.subtitles.getOrNull(1),
                    stackedComponentStyle,
                    stackedCardColorScheme,
                    Modifier.testTag("stackedCardSubtitle3"),
                )
            }
            // The weighted spacer takes the free width and pushes the inline button to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            InlineActionButton(
                actionData = inlineActionData,
                modifier =
                    Modifier
                        .testTag("stackedCardInlineButton")
                        .padding(top = 12.dp),
                onClick = {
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
    // The shape clip and border sit on the outer Box, so both the image and the placeholder get
    // the same outline.
    Box(
        modifier =
            Modifier
                .clipToShape(cuentoImageStyle.shape)
                .withBorder(cuentoImageStyle.border),
    ) {
        // A null thumbnail draws the vector placeholder instead. The caller's modifier reaches
        // only the real image, so the placeholder sizes itself to full width.
        thumbnail?.let {
            CuentoImage(
                image = thumbnail,
                imageOptions = ImageOptions(contentDescription = contentDescription),
                modifier = modifier.testTag("stackedCardThumbnail"),
                containerAspectRatio = thumbnail.ratio ?: AspectRatio.Fit,
                medianAspectRatio = defaultContainerAspectRatio as? AspectRatio.SizedRatio,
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
                                defaultRatio = AspectRatio.SizedRatio.Ratio16x9,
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
    // The 4dp top and end padding is chained after the caller's modifier, so it adds to any
    // padding the caller set.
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
