/*
 * Binds a regular library card to a clickable inline row: a fixed-width thumbnail, a weighted
 * column of metadata lines, the title and the download status, plus an overflow menu when the card
 * asks for one. Bind passes the card data and a remembered action lambda to
 * RegularInlineComponent, which wraps the whole row in a click target that reports the card's tap
 * action. The same lambda also reaches the overflow menu. Both the card tap and the menu actions
 * therefore end in the handler given to the binder's constructor.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import app.card2.ComponentAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.Image2
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.compose.ui.overflow
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.fromResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import palette.ArticleDigest
import palette.EndpointConfigurationRepository

/**
 * Handles components whose detail is a RegularCard. Every ComponentAction raised by the row or its
 * overflow menu is passed to actionHandler, which the caller supplies.
 */
public class TorsaRexLibraryIssueInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {

    @Composable
    public override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
        // Remembering the wrapper keyed on this binder keeps one lambda instance across
        // recompositions, so the children receive an equal value until a different binder instance
        // binds. The wrapper reads the actionHandler property on each call.
        val tempActionHandler = remember(this@TorsaRexLibraryIssueInlineComponentBinder) {
            { action: ComponentAction -> actionHandler(action) }
        }

        RegularInlineComponent(
            componentData = componentData,
            actionHandler = tempActionHandler,
        )
    }
}

@Composable
private fun RowScope.InlineDataContent(
    title: String,
    metadataToTestTag: ImmutableList<Pair<String, String>>,
    personalization: Personalization
) {
    // weight(1f) gives this column the width left over after the fixed thumbnail and the optional
    // 32dp overflow button. Long text then narrows this column instead of pushing the menu out of
    // the row.
    Column(modifier = Modifier.padding(CuentoPrinoTiaThemeAccessor.style.inline.contentPadding).weight(1f), verticalArrangement = Arrangement.Center) {
        // Each pair is a display string and its test tag. With the two pairs built in
        // RegularInlineContent, this draws the metadata line and then the detail-tags line, both
        // above the title.
        metadataToTestTag.forEach { (meta, tag) ->
            InlineMetaDataText(
                metaDataText = meta,
                metaTextColor = CuentoPrinoTiaThemeAccessor.colorScheme.inline.metadataText,
                testTag = tag
            )
        }

        InlineTitleText(title = title)
        DownloadStatus(
            personalization = personalization,
            downloadStatusText = ArticleDigest.downloadStatus,
            downloadIconColor = CuentoPrinoTiaThemeAccessor.colorScheme.inline.metadataText
        )
    }
}

@Composable
private fun InlineMediaContent(image: Image2?) {
    // The box fixes the thumbnail column's width and fills the row's height, centring the image.
    // When the image is null the box still reserves that width, so rows keep the same left edge
    // for their text.
    Box(modifier = Modifier.width(CuentoPrinoTiaThemeAccessor.style.inline.thumbnailWidth).fillMaxHeight(), contentAlignment = Alignment.Center) {
        InlineThumbnail(image = image)
    }
}

@Composable
private fun InlineThumbnail(image: Image2?) {
    val color = CuentoPrinoTiaThemeAccessor.colorScheme.inline.thumbnail

    image?.let {
        // The same 2:3 ratio is used for the laid-out slot and for the requested image, so the
        // request matches the slot; centerCrop trims any source with a different shape. If loading
        // fails, the placeholder is drawn tinted with the thumbnail foreground colour.
        val aspectRatio = AspectRatio2.SizedRatio.Ratio2x3

        CuentoImage(
            image = it,
            modifier = Modifier.background(color.background).testTag("libraryRegularInlineThumbnail"),
            layoutAspectRatio = aspectRatio,
            requestAspectRatio = aspectRatio,
            imageOptions = ImageOptions(
                contentDescription = stringResource(ArticleDigest.thumbnailContentDescription),
                centerCrop = true,
                errorPlaceholder = fromResource(resourceId = EndpointConfigurationRepository.thumbnailPlaceholder, tintColor = color.foreground)
            )
        )
    }
}

@Composable
private fun RegularInlineComponent(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>, actionHandler: (ComponentAction) -> Unit) {
    val detail = componentData.detail

    // The click target spans the full-width box. A tap on the row reports a ComponentAction built
    // from the primary text, the card's tap action and the whole componentData.
    Box(modifier = Modifier.fillMaxWidth().testTag("libraryRegularInlineParent").clickable { actionHandler(ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), componentData)) }) {
        RegularInlineContent(componentData, actionHandler)
    }
}

@Composable
private fun RegularInlineContent(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>, actionHandler: (ComponentAction) -> Unit) {
    val detail = componentData.detail

    // Padding is applied before the background, so the padding area stays outside the surface
    // colour and the coloured surface sits inset within the box.
    Row(modifier = Modifier.padding(CuentoPrinoTiaThemeAccessor.style.inline.padding).background(CuentoPrinoTiaThemeAccessor.colorScheme.surface.background).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        InlineMediaContent(image = detail.thumbnail)
        InlineDataContent(
            title = detail.primaryText,
            metadataToTestTag = persistentListOf(
                delimitedMetaDataTags(detail) to "libraryRegularInlineMetadata",
                delimitedDetailTags(detail) to "libraryRegularInlineDetailTags"
            ),
            personalization = componentData.personalization
        )

        // The overflow button is added only when the card's isOverflowMenu flag is set. It
        // receives the primary text and the same actionHandler, so menu choices go through the
        // binder's handler as well.
        if (detail.isOverflowMenu) {
            overflow(componentData, detail.primaryText, actionHandler, Modifier.size(32.dp))
        }
    }
}
