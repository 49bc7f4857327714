/*
 * Renders a library regular card as a full-width tappable row holding the thumbnail and badges, a
 * weighted text column and an optional overflow menu. Bind wraps the row in a clickable Box whose
 * tap sends a ComponentAction, built from the primary text and tap action, to actionHandler. The
 * same handler is passed down to the overflow menu. The text column stacks the primary text, an
 * optional metadata line and a note string. The metadata line appears only when a first detail tag
 * and a known content-type icon are both present.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import app.card2.ComponentAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ui.OverflowMenu
import com.evtetec.prism.cards.compose.ui.RegularInlineComponent
import torsarex.R

/**
 * actionHandler receives both the whole-card tap action and whatever the overflow menu emits, so
 * callers handle both through one callback.
 */
class TorsaRexLibraryRegularInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) :
    ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {

    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ) {
        val detail = componentData.detail
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // Each tap builds a fresh action pairing primaryText with the card's tapAction and
                // attaches the full componentData, so the handler can tell which card was tapped.
                actionHandler(
                    ComponentAction(
                        ComponentAction.Action(detail.primaryText, detail.tapAction),
                        componentData
                    )
                )
            }
        ) {
            TorsaRexLibraryRegularInlineComponent(componentData = componentData, actionHandler = actionHandler)
        }
    }

    @Composable
    private fun TorsaRexLibraryRegularInlineComponent(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val detail = componentData.detail
        // Child order fixes the layout: the media block on the left, the text column in the middle
        // and the menu, when present, on the right, all centred vertically.
        Row(
            modifier = Modifier
                .padding(CuentoPrinoTiaThemeAccessor.style.spacing.inset1)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RegularInlineComponent(
                cardStyle = detail.cardStyle,
                thumbnail = detail.thumbnail,
                availabilityBadge = detail.availabilityBadge,
                mediaBadge = detail.mediaBadge,
                durationBadge = detail.durationBadge
            )
            TorsaRexLibraryRegularInlineDataContent(componentData = componentData)
            // When isOverflowMenu is false, nothing takes the right-hand slot and the text
            // column's weight fills that space too.
            if (detail.isOverflowMenu) {
                OverflowMenu(
                    componentData = componentData,
                    primaryText = detail.primaryText,
                    actionHandler = actionHandler,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
    }

    @Composable
    private fun RowScope.TorsaRexLibraryRegularInlineDataContent(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ) {
        val detail = componentData.detail
        // weight(1f) gives the column all width left after the media block and menu, so long text
        // wraps rather than pushing the menu off screen; weight is only available in RowScope,
        // hence the extension receiver.
        Column(
            modifier = Modifier
                .padding(CuentoPrinoTiaThemeAccessor.style.spacing.inset0_5)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            LibraryPrimaryText(text = detail.primaryText)
            Metadata(detail = detail)
            LibraryNoteText(
                componentData.personalization,
                R.string.library_note,
                CuentoPrinoTiaThemeAccessor.colorScheme.textScheme.default
            )
        }
    }

    @Composable
    private fun Metadata(
        detail: ComponentDetail.CardDetail.RegularCard
    ) {
        // Only the first tag is shown, uppercased; for example ["new", "free"] yields "NEW", and
        // an empty list yields null, which hides the whole row.
        val text = detail.detailTags.firstOrNull()?.uppercase()
        // Any content type other than these four maps to null, which also hides the metadata row
        // even when a tag exists.
        val icon = when(detail.contentType) {
            CardContentType.VIDEO -> R.drawable.ic_video
            CardContentType.ARTICLE -> R.drawable.ic_doc
            CardContentType.GALLERY -> R.drawable.ic_gallery
            CardContentType.PHOTO -> R.drawable.ic_photo
            else -> null
        }
        // The metadata row is shown only with both a tag and an icon for the content type
        if (!text.isNullOrEmpty() && icon != null) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("libraryRegularInlineMetadata"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MetadataIcon(icon)
                LibraryMetadataTextRow(
                    text = text,
                    color = CuentoPrinoTiaThemeAccessor.colorScheme.textScheme.default,
                    testTag = "libraryRegularInlineMetadataText"
                )
            }
        }
    }

    @Composable
    private fun MetadataIcon(
        iconResId: Int
    ) {
        Icon(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(12.dp)
                .testTag(iconResId.toString()),
            painter = painterResource(id = iconResId),
            contentDescription = null,
            tint =  CuentoPrinoTiaThemeAccessor.colorScheme.textScheme.default
        )
    }
}
