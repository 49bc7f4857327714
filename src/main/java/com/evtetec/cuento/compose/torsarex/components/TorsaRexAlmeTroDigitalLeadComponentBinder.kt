/*
 * Renders a magazine lead card from a TorsaRexMagazineDigitalLeadComponentDetail, with title,
 * uppercased metadata and either action buttons or a disclaimer. The public Bind overload reads
 * the current viewport type and picks a compact portrait layout or a regular wide layout. Both
 * layouts share CenterContainer, which stacks the title, the metadata line and BottomContainer.
 * The action handler is passed down through every private composable, so all buttons report to the
 * same handler. The StandardBinder entry point delegates to that overload and fails fast when no
 * handler was given.
 */
package com.evtetec.cuento.compose.torsarex.components

import app.card2.ComponentAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.components.common.BackgroundGradient
import com.evtetec.cuento.compose.torsarex.components.common.ImmersiveBackground
import com.evtetec.cuento.compose.torsarex.components.common.RegularBackgroundGradientHero
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineDownloadAction
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineActionButton
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineBookmarkAction
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexMagazineDigitalLeadComponentDetail
import com.evtetec.prism.ui.torsarex.magazine.actionUri
import palette.R
import app.android.StringResources
import app.cuento.style.TextStyleConfig
import viewport.ViewportType

/**
 * The string helper supplies every visible label and format string, and the same helper is handed
 * to the magazine action composables.
 */
class TorsaRexAlmeTroDigitalLeadComponentBinder(
    private val stringHelper: StringResources,
    private val actionHandler: ((ComponentAction) -> Unit)? = null
) :
    ComponentBinder.StandardBinder<TorsaRexMagazineDigitalLeadComponentDetail> {
    // The handler is optional in the constructor but has to be set before binding.
    @Composable
    override fun Bind(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>
    ) {
        // requireNotNull throws IllegalArgumentException on a null handler, so a missing handler
        // fails at the first composition instead of dropping clicks silently.
        Bind(componentData, actionHandler = requireNotNull(actionHandler))
    }

    @Composable
    private fun RegularContainer(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val detail = componentData.detail
        val model = detail.thumbnail
        // The regular layout is a wide card with the cover thumbnail beside the text column,
        // unlike the compact layout, which uses a full-bleed image.
        val aspectRatio = AspectRatio.SizedRatio.Ratio2x1
        val style = TorsaRexThemeAccessor.style.headingStyle

        // The Box fills the available height, and aspectRatio then sets its width from that
        // height. The same test tag is used in both layouts, so tests find the card whichever
        // viewport is active.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(aspectRatio.toFloatAspectRatio(aspectRatio))
                .testTag("almeTroLeadCard")
                .semantics { isContainer = true },
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so the gradient sits beneath the Row inside the centered Box.
            RegularBackgroundGradientHero()
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(style.leadCardPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The thumbnail asks for the 2x3 rendition because the cover is portrait, even
                // though the card itself is wide. Its width comes from the style's percentage
                // rather than from a fixed size.
                MagazineThumbnail(
                    url = model.getUrlForRatio(AspectRatio.SizedRatio.Ratio2x3),
                    modifier = Modifier.padding(style.leadCardPadding),
                    widthPercentage = style.thumbnailWidthPercentage
                )
                // fillMaxHeight lets the text column use the Row's full padded height so its
                // content can center vertically.
                CenterContainer(componentData, actionHandler, Modifier.fillMaxHeight())
            }
        }
    }

    @Composable
    private fun CompactContainer(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val detail = componentData.detail
        val model = detail.thumbnail
        // The same 2x3 ratio sizes the card and selects the background image URL, so the image and
        // the card share one shape.
        val aspectRatio = AspectRatio.SizedRatio.Ratio2x3
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(aspectRatio.toFloatAspectRatio(aspectRatio))
                .testTag("almeTroLeadCard")
                .semantics { isContainer = true }
        ) {
            // The immersive image is the bottom layer, and the inner Box with the gradient and
            // text is drawn over it.
            ImmersiveBackground(model.getUrlForRatio(aspectRatio))
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                // BackgroundGradient is drawn before CenterContainer, so the text and actions
                // render on top of it. It is anchored to the top while the content sits at the
                // bottom.
                BackgroundGradient(Modifier.align(Alignment.TopStart))
                // No modifier is passed, so the column wraps its content and is pinned to the
                // bottom by the parent's BottomCenter alignment.
                CenterContainer(componentData, actionHandler)
            }
        }
    }

    @Composable
    private fun CenterContainer(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Colors and text styles are read from the theme accessor on each composition, so a theme
        // change restyles the card without new data.
        val colorScheme = TorsaRexThemeAccessor.colorScheme.almeTroLead
        val style = TorsaRexThemeAccessor.style.headingStyle
        val detail = componentData.detail

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CuentoText(
                text = detail.primaryText,
                style = style.title,
                color = colorScheme.title,
                modifier = Modifier
                    .padding(style.title.padding)
                    .testTag("almeTroLeadTitle"),
            )
            // The metadata line sits between the title and the actions, and its style also
            // supplies its own padding.
            SubTitleMetadataText(
                detail = detail,
                color = colorScheme.metadata,
                style = style.metadata
            )
            BottomContainer(componentData, actionHandler)
            // A Spacer with only bottom padding has a height of 40dp, which keeps the buttons or
            // disclaimer clear of the card's lower edge.
            Spacer(modifier = Modifier.padding(bottom = 40.dp))
        }
    }

    @Composable
    private fun SubTitleMetadataText(
        detail: TorsaRexMagazineDigitalLeadComponentDetail,
        color: Color,
        style: TextStyleConfig
    ) {
        CuentoText(
            text = when {
                // A blank date and a contentTagCount of 0 are each treated as absent, and the
                // branch picks the format string that matches what is present. With both absent
                // the text is empty. The whole result is uppercased, including the formatted date.
                detail.contentTagCount != 0 && detail.date.isNotBlank() ->
                stringHelper.getFormattedString(
                    R.string.magazine_metadata_count_and_date,
                    detail.contentTagCount,
                    detail.date
                )

                // Example: a contentTagCount of 3 with a blank date reaches this branch and
                // formats only the count string with 3, before it is uppercased.
                detail.contentTagCount != 0 && detail.date.isBlank() ->
                stringHelper.getFormattedString(
                    R.string.magazine_metadata_count,
                    detail.contentTagCount
                )

                // Any nonzero count, including a negative one, counts as present. Only exactly 0
                // leads here or to the empty result.
                detail.contentTagCount == 0 && detail.date.isNotBlank() ->
                stringHelper.getFormattedString(
                    R.string.magazine_metadata_date,
                    detail.date
                )

                else -> ""
            }.uppercase(),
            style = style,
            color = color,
            modifier = Modifier
                .padding(style.padding)
                .testTag("almeTroLeadMetadata")
        )
    }

    @Composable
    private fun BottomContainer(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val style = TorsaRexThemeAccessor.style.headingStyle
        val colorScheme = TorsaRexThemeAccessor.colorScheme.almeTroLead

        // Entitlement decides between the full action row and a disclaimer. The two cases are
        // exclusive, so an entitled user never sees the disclaimer.
        when (componentData.detail.isUserEntitled) {
            true -> {
                Row {
                    // The row order on screen is download first, then bookmark, then the primary
                    // read action.
                    MagazineDownloadButton(componentData, actionHandler)
                    MagazineBookmarkAction(
                        componentData = componentData,
                        actionHandler = actionHandler,
                        stringHelper = stringHelper
                    )
                    // The primary button is never shown as loading, and its target URI comes from
                    // the detail through actionUri.
                    MagazineActionButton(
                        componentData = componentData,
                        actionHandler = actionHandler,
                        text = stringHelper.getString(R.string.magazine_details_lead_action_button),
                        stringHelper = stringHelper,
                        loading = false,
                        actionUri = componentData.detail.actionUri()
                    )
                }
            }

            false -> {
                // widthIn caps the disclaimer at the style's maximum width so that long text wraps
                // instead of stretching across a wide card.
                CuentoText(
                    text = stringHelper.getString(R.string.magazine_details_lead_disclaimer),
                    style = style.disclaimerText,
                    color = colorScheme.disclaimerText,
                    modifier = Modifier
                        .widthIn(max = style.disclaimerMaxWidth)
                        .padding(style.disclaimerText.padding)
                        .testTag("almeTroLeadDisclaimer")
                )
            }
        }
    }

    /**
     * MagazineDownloadAction works out the download state and supplies the values used to render
     * it. This wrapper decides how that state looks by drawing it as a MagazineActionButton.
     */
    @Composable
    private fun MagazineDownloadButton(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // The slot's isCta value is forwarded as bottomSheet. The first, second and seventh
        // slot values are ignored.
        MagazineDownloadAction(
            data = componentData,
            actionHandler = actionHandler,
            stringHelper = stringHelper
        ) { _, _, text, isDownloadReady, uri, accentColor, _, isCta ->
            // The button is bound to this component's data and handler, not the ones handed to the slot.
            MagazineActionButton(
                componentData = componentData,
                actionHandler = actionHandler,
                text = text,
                stringHelper = stringHelper,
                loading = isDownloadReady,
                actionUri = uri,
                iconResourceId = accentColor,
                bottomSheet = isCta
            )
        }
    }

    /**
     * Public so callers can bind with an explicit non-null handler and skip the constructor's
     * optional one. Every other entry path ends here.
     */
    @Composable
    fun Bind(
        componentData: ComponentData<TorsaRexMagazineDigitalLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // Reading LocalViewportType.current recomposes the card when the viewport changes. Only
        // Compact gets the portrait layout, and every other viewport type falls through to the
        // regular one.
        when (LocalViewportType.current) {
            ViewportType.Compact -> CompactContainer(componentData, actionHandler)
            else -> RegularContainer(componentData, actionHandler)
        }
    }
}
