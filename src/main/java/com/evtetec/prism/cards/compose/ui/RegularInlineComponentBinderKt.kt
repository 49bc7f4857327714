/*
 * Renders a regular card as one horizontal inline row: a fixed-width media box with the thumbnail
 * and its badges, a weighted text column, and an optional overflow icon at the end.
 * RegularInlineComponent wraps the row in a CuentoCard. Both the card tap and the overflow tap go
 * through the same actionHandler as a ComponentAction that carries the card's ComponentData.
 * Styles and colours come from CuentoPrinoTiaThemeAccessor at composition time, along with a few
 * fixed dp sizes. The detail's availabilityBadge is used in two places: the thumbnail overlay
 * handles the TITLE type, and the text column handles the subscription and family-bundle types,
 * while Personalization decides whether a download status row appears.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.overflowUri
import app.card2.ComponentAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadgeType
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Placeholder as DurationBadge
import com.evtetec.model.core.ImageAsset
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import app.card3.MediaBadge
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.downloadStateValue
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.fromResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import resources.R

/**
 * A tap anywhere on the card that the overflow icon does not take sends
 * ComponentAction(primaryText, tapAction) along with the whole componentData, so the handler knows
 * which card fired. The same actionHandler is passed down to the overflow icon, so one callback
 * receives both kinds of tap and must tell them apart by the action's second value, tapAction
 * versus overflowUri.
 */
@Composable
internal fun RegularInlineComponent(
    componentData: ComponentData<RegularCard>,
    actionHandler: (ComponentAction) -> Unit,
) {
    // The onClick lambda captures detail, so the action uses the detail of the componentData this
    // composition received.
    val detail = componentData.detail

    CuentoCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("inlineRegularParent"),
        onClick = {
            actionHandler(
                ComponentAction(
                    action = ComponentAction.Action(detail.primaryText, detail.tapAction),
                    componentData = componentData,
                )
            )
        }
    ){
        RegularInlineContent(
            componentData = componentData,
            actionHandler = actionHandler,
        )
    }
}

/**
 * Lays out media, text and overflow from start to end, centred vertically. Only InlineDataContent
 * has weight 1f, so the media box keeps its themed width, the overflow icon keeps its intrinsic
 * size at the end, and the text column takes whatever width is left.
 */
@Composable
private fun RegularInlineContent(
    componentData: ComponentData<RegularCard>,
    actionHandler: (ComponentAction) -> Unit,
) {
    val detail = componentData.detail
    val style = CuentoPrinoTiaThemeAccessor.style

    Row(
        modifier = Modifier
            .padding(style.inlineStyle.rootPaddingValues)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InlineMediaContent(
            cardStyle = detail.cardStyle,
            image = detail.thumbnail,
            availabilityBadge = detail.availabilityBadge,
            mediaBadge = detail.mediaBadge,
            durationBadge = detail.durationBadge,
        )
        // Each pair is (displayed text, test tag), and list order is screen order, with metadata
        // above detail tags; persistentListOf supplies the ImmutableList the parameter requires.
        InlineDataContent(
            title = detail.primaryText,
            metadataToTestTag = persistentListOf(
                detail.delimitedMetaDataTags to "inlineCardMetadata",
                detail.delimitedDetailTags to "inlineCardDetailTags",
            ),
            availabilityBadge = detail.availabilityBadge,
            displayProgress = detail.displayProgress,
            personalization = componentData.personalization,
        )
        // When overflowMenu is false no icon is emitted, and the weighted text column stretches to
        // the row's end padding.
        if (detail.overflowMenu) {
            Overflow(componentData, detail.primaryText, actionHandler)
        }
    }
}

/**
 * Box stacks its children, so later ones draw over earlier ones: the thumbnail first, then the
 * title availability badge centred on it, then the media badge at the alignment given by
 * mediaBadgeStyle. When image is null the box still reserves the themed imageWidth.
 */
@Composable
fun InlineMediaContent(
    cardStyle: CardStyle,
    image: ImageAsset?,
    availabilityBadge: AvailabilityBadge?,
    mediaBadge: MediaBadge,
    // Accepted but not displayed in the inline layout.
    durationBadge: DurationBadge?,
) {
    val style = CuentoPrinoTiaThemeAccessor.style

    Box(
        modifier = Modifier
            .width(style.inlineStyle.imageWidth)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        InlineThumbnail(cardStyle, image)
        // Only a non-null badge reaches the overlay; InlineTitleAvailabilityBadge then narrows it
        // further to the TITLE type with non-blank text.
        if (availabilityBadge != null) {
            InlineTitleAvailabilityBadge(availabilityBadge)
        }
        // The same style object drives the badge's placement through Box's align and also its own
        // styling.
        val mediaBadgeStyle = style.inlineStyle.mediaBadgeStyle
        MediaBadge(
            modifier = Modifier
                .align(mediaBadgeStyle.alignment)
                .testTag("inlineCardMediaIcon"),
            mediaBadge = mediaBadge,
            style = mediaBadgeStyle,
            cuentoBackgroundContentColor = CuentoPrinoTiaThemeAccessor.colorScheme.inline.mediaBadgeBackgroundContentColor,
        )
    }
}

/**
 * Draws nothing when image is null. Otherwise aspectRatio falls back to square when the card style
 * has none. defaultContainerAspectRatio uses the card's ratio only if the as? cast to SizedRatio
 * succeeds, and otherwise uses 16x9. For example, a style with a null aspectRatio gets a square
 * image in a 16x9 default container. If loading fails, the small square error drawable appears,
 * tinted with the thumbnail content colour over the thumbnail background.
 */
@Composable
private fun InlineThumbnail(cardStyle: CardStyle, image: ImageAsset?) {
    val thumbnailColors = CuentoPrinoTiaThemeAccessor.colorScheme.inline.thumbnailBackgroundContentColor
    if (image != null) {
        CuentoImage(
            image = image,
            modifier = Modifier
                .background(thumbnailColors.background)
                .testTag("inlineCardThumbnail"),
            aspectRatio = cardStyle.aspectRatio ?: AspectRatio.SizedRatio.SquareRatio,
            defaultContainerAspectRatio = cardStyle.aspectRatio as? AspectRatio.SizedRatio ?: AspectRatio.SizedRatio.Ratio16x9,
            imageOptions = ImageOptions(
                contentDescription = stringResource(R.string.prism_card_thumbnail),
                errorPlaceholder = fromResource(
                    resourceId = R.drawable.prism_ic_error_small_square,
                    tintColor = thumbnailColors.content
                ),
            )
        )
    }
}

/**
 * Declared on RowScope because weight(1f) only exists inside a Row, so callers must place it in
 * one. Children appear top to bottom in a fixed order: subscriber badge, title, each metadata
 * line, download status, read badge. spacedBy puts 4dp only between children that actually emit
 * layout and centres the group vertically, so a badge that renders nothing leaves no gap.
 */
@Composable
fun RowScope.InlineDataContent(
    title: String,
    metadataToTestTag: ImmutableList<Pair<String, String>>,
    availabilityBadge: AvailabilityBadge?,
    displayProgress: Boolean,
    personalization: Personalization,
) {
    Column(
        modifier = Modifier
            .padding(CuentoPrinoTiaThemeAccessor.style.inlineStyle.internalHorizontalPaddingValues)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
    ) {
        SubscriberExclusiveBadge(availabilityBadge)
        InlineTitleText(title)
        metadataToTestTag.forEach { metaDataToTestTag ->
            InlineMetaDataText(metaDataToTestTag.first, metaDataToTestTag.second)
        }
        DownloadStatus(personalization)
        personalization.CardReadBadge(displayProgress)
    }
}

/**
 * Shows the icon and label only when resolveDownloadStatus returns a pair: first is the string
 * resource and second is the drawable. The row's 4dp top padding adds to the column's 4dp spacing,
 * giving 8dp above it. The icon has a null contentDescription, so the adjacent text is the only
 * spoken description.
 */
@Composable
private fun DownloadStatus(personalization: Personalization) {
    val style = CuentoPrinoTiaThemeAccessor.style.inlineStyle.metadata
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.inline

    val downloadStatus = personalization.resolveDownloadStatus()
    if (downloadStatus != null) {
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .testTag("inlineCardDownloadStatus"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(downloadStatus.second),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .testTag("inlineCardDownloadIcon"),
            )
            CuentoText(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .testTag("inlineCardDownloadStatusText"),
                text = stringResource(downloadStatus.first),
                style = style,
                color = colorScheme.metaData,
            )
        }
    }
}

// Returns the status text resource paired with its icon resource, or null when there is nothing to show.
private fun Personalization.resolveDownloadStatus(): Pair<Int, Int>? {
    // Any Personalization that is not a DownloadPersonalization gives a null state, which matches
    // no branch below and returns null.
    val downloadState = (this as? DownloadPersonalization)?.downloadStateValue

    // Branch order matters: active is tested first, so an active state maps to in-progress before
    // the two completion checks run. Comparing with true lets a null state fall through, and a
    // state that is neither active nor one of the two completion values returns null.
    return when {
        downloadState?.active == true -> R.string.prism_card_download_status_in_progress to R.drawable.prism_ic_download_download
        downloadState == DownloadState.COMPLETE_SUCCESS -> R.string.prism_card_download_status_complete_success to R.drawable.prism_ic_done
        downloadState == DownloadState.COMPLETE_ERROR -> R.string.prism_card_download_status_complete_error to R.drawable.prism_ic_download_complete_error
        else -> null
    }
}

/**
 * Emits the read row only when displayProgress is true. With false nothing is emitted, and the
 * parent column adds no spacing for it.
 */
@Composable
private fun Personalization.CardReadBadge(
    displayProgress: Boolean
) {
    if(displayProgress) {
        Row(
            modifier = Modifier.testTag("inlineCardReadBadge"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            CardReadBadgeContent()
        }
    }
}

/**
 * Emits three siblings into the caller's Row, in order from the start: a progress bar, a label and
 * a check icon.
 */
@Composable
private fun CardReadBadgeContent() {
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.inline
    val progressIndicatorColorScheme = colorScheme.cardReadBadgeLayeredContentColor

    LinearProgressIndicator(
        progress = 0.7f,
        modifier = Modifier
            .width(98.dp)
            .drawBehind {
                // drawBehind comes before the padding in the chain, so the layer colour fills the
                // full 98dp width, 4dp inset included. That layer shows as a frame around the bar,
                // which is drawn in the content colours.
                drawRect(color = progressIndicatorColorScheme.layer)
            }
            .padding(4.dp),
        color = progressIndicatorColorScheme.content.content,
        trackColor = progressIndicatorColorScheme.content.background,
    )

    Text(
        modifier = Modifier.padding(start = 6.dp),
        text = "Read",
        color = colorScheme.title,
        style = CuentoPrinoTiaThemeAccessor.style.inlineStyle.metadata.style,
    )

    // size is applied before padding, so the 4dp start padding comes out of the 12dp box, leaving
    // 8dp of width for the glyph.
    Icon(
        modifier = Modifier
            .size(12.dp)
            .padding(start = 4.dp),
        painter = painterResource(id = R.drawable.prism_ic_done),
        contentDescription = "Read Status",
        tint = Color.Blue,
    )
}

/**
 * The metadata and detail-tag lines share this style and colour, so the caller-supplied test tag
 * is the only thing that distinguishes them in tests.
 */
@Composable
fun InlineMetaDataText(text: String, testTag: String) {
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme
    val style = CuentoPrinoTiaThemeAccessor.style

    CuentoText(
        modifier = Modifier.testTag(testTag),
        text = text,
        style = style.inlineStyle.metadata,
        color = colorScheme.inline.metaData
    )
}

/**
 * Renders only for TITLE-type badges with a non-blank title; a null, empty or whitespace-only
 * title shows nothing. The modifier order builds the chip: the outer 4dp start and bottom padding
 * lies outside the background, drawBehind fills a rounded rectangle over what remains, and the
 * inner 2dp horizontal padding keeps the text off the chip's side edges.
 */
@Composable
private fun InlineTitleAvailabilityBadge(availabilityBadge: AvailabilityBadge) {
    val style = CuentoPrinoTiaThemeAccessor.style
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.inline

    // isNullOrBlank has a contract, so inside the branch the compiler treats
    // titleAvailabilityBadge as a non-null String and it can be passed as text.
    val titleAvailabilityBadge = availabilityBadge.title
    if (!titleAvailabilityBadge.isNullOrBlank() && availabilityBadge.availabilityBadgeType == AvailabilityBadgeType.TITLE) {
        CuentoText(
            modifier = Modifier
                .padding(start = 4.dp, bottom = 4.dp)
                .drawBehind {
                    // toPx runs in the draw scope, which provides Density, so the 1dp corner
                    // radius scales with the screen density.
                    drawRoundRect(
                        color = colorScheme.titleAvailabilityBadgeBackground,
                        cornerRadius = CornerRadius(1.dp.toPx()),
                    )
                }
                .padding(horizontal = 2.dp)
                .testTag("inlineCardAvailabilityBadge"),
            text = titleAvailabilityBadge,
            style = style.inlineStyle.availabilityBadge,
            color = colorScheme.metaData,
        )
    }
}

/**
 * Single title line with the fixed tag inlineCardTitle, using the theme's inline title style and
 * colour.
 */
@Composable
fun InlineTitleText(text: String) {
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme
    val style = CuentoPrinoTiaThemeAccessor.style

    CuentoText(
        modifier = Modifier.testTag("inlineCardTitle"),
        text = text,
        style = style.inlineStyle.title,
        color = colorScheme.inline.title
    )
}

/**
 * Unlike resolveDownloadStatus, whose pair is (text, icon), this pair puts the drawable first. A
 * null badge, or any other type including TITLE (which the thumbnail overlay handles), draws
 * nothing.
 */
@Composable
private fun SubscriberExclusiveBadge(availabilityBadge: AvailabilityBadge?) {
    // Badge drawable resource paired with its content description resource.
    val badgeResources = when(availabilityBadge?.availabilityBadgeType) {
        AvailabilityBadgeType.SUBSCRIPTION_REQUIRING -> R.drawable.prism_ic_subscription_required to R.string.prism_card_subscription_required
        AvailabilityBadgeType.FAMILY_BUNDLE -> R.drawable.prism_ic_family_bundle to R.string.prism_card_family_bundle
        else -> null
    }
    if (badgeResources != null) {
        Image(
            painter = painterResource(id = badgeResources.first),
            contentDescription = stringResource(id = badgeResources.second),
            modifier = Modifier
                .padding(bottom = 4.dp)
                .testTag("inlineCardSubscriberBadge"),
            alignment = Alignment.TopStart,
        )
    }
}

/**
 * Public and typed on ComponentData<*>, so any card type can use it. The caller's modifier comes
 * first in the chain, so padding passed in sits outside the clickable region, and the test tag is
 * always appended last. The icon's own clickable takes the tap, so inside RegularInlineComponent
 * the card's onClick does not also fire.
 */
@Composable
fun Overflow(
    componentData: ComponentData<*>,
    primaryText: String,
    actionHandler: (ComponentAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = R.drawable.prism_ic_overflow),
        contentDescription = stringResource(R.string.prism_card_menu),
        modifier = modifier
            .clickable {
                // The overflow tap reuses the title text but always targets
                // overflowUri (the card's overflow menu), not the card's tapAction.
                actionHandler(
                    ComponentAction(
                        action = ComponentAction.Action(primaryText, overflowUri),
                        componentData = componentData
                    )
                )
            }
            .testTag("inlineCardOverflowMenu"),
        tint = CuentoPrinoTiaThemeAccessor.colorScheme.inline.overFlowMenuColor,
    )
}
