/*
 * Renders a full-width lead card for one magazine in a feed: a background image under a gradient,
 * the title logo, the title, metadata, a navigation button and a subscribe-or-download action.
 * Bind picks a 2x3 ratio on compact width and 2x1 otherwise, and renderContent sizes the card to
 * it and picks the image for it. renderContent then chooses a stacked compact layout or a
 * side-by-side row layout, and both reuse the same text and button helpers. Every click becomes a
 * ComponentAction built by createAction and goes to the handler given to Bind. The action button
 * depends on the personalization permission: when it is granted, download state comes from
 * MagazineDownloadAction, and otherwise a fixed subscribe link is shown.
 */
package com.evtetec.cuento.compose.torsarex.components

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.components.common.ImmersiveBackground
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineActionIcon
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineDownloadAction
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.isPermissionGranted
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import resources.R
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.android.StringResources
import app.cuento.style.TextStyleConfig

/**
 * stringHelper supplies every localized label on the card. actionHandler may be omitted here only
 * if callers always use the two-argument Bind, because the one-argument Bind requires it.
 */
class TorsaRexMagazineFeedLeadComponentBinder(
    private val stringHelper: StringResources,
    private val actionHandler: ((ComponentAction) -> Unit)? = null,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>) {
        // requireNotNull throws IllegalArgumentException when the binder was built without a
        // handler, so that failure surfaces on the first composition.
        Bind(componentData, requireNotNull(actionHandler))
    }

    @Composable
    fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // The chosen ratio drives both the card's height and the thumbnail URL requested, so the
        // image and the box keep the same shape.
        renderContent(
            componentData,
            actionHandler,
            if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
                AspectRatio.SizedRatio.Ratio2x3
            } else {
                AspectRatio.SizedRatio.Ratio2x1
            }
        )
    }

    @Composable
    private fun renderContent(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit,
        aspectRatio: AspectRatio.SizedRatio
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio.toFloatAspectRatio(aspectRatio))
                .testTag("magazineFeedLeadCard")
                .semantics(mergeDescendants = false) {
                    isTraversalGroup = true
                }
        ) {
            ImmersiveBackground(
                componentData.detail.thumbnail?.getUrlForRatio(aspectRatio)
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Box draws children in order, so the gradient lies over the background image and
                // under the text and buttons that follow.
                ImmersiveGradientOverlay()
                // The width class is read again here, so within one composition the layout always
                // matches the ratio picked in Bind.
                if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
                    centerContainerCompact(componentData, actionHandler)
                } else {
                    centerContainerRegular(componentData, actionHandler)
                }
            }
        }
    }

    @Composable
    private fun centerContainerCompact(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit,
    ) {
        val detail = componentData.detail
        val colors = TorsaRexThemeAccessor.colorScheme.magazineFeedLead
        val style = TorsaRexThemeAccessor.style.paragraphStyle
        // Arrangement.Bottom packs the items against the bottom edge, so the fixed spacers (25, 4,
        // 24, 1 and 22 dp) set all vertical spacing, and extra card height ends up above the logo.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MagazineThumbnail(
                url = detail.titleLogoUrl,
                widthPercentage = style.thumbnailWidthPercentage
            )
            Spacer(modifier = Modifier.height(25.dp))
            titleText(
                text = detail.primaryText,
                style = style.title,
                color = colors.title
            )
            Spacer(modifier = Modifier.height(4.dp))
            metadataText(
                text = detail.delimitedMetaDataTags,
                style = style.metadata,
                color = colors.metaData
            )
            Spacer(modifier = Modifier.height(24.dp))
            viewArticlesButton(componentData, actionHandler)
            Spacer(modifier = Modifier.height(1.dp))
            actionButton(componentData, actionHandler)
            // The closing 22 dp spacer keeps the action button off the card's bottom edge.
            Spacer(modifier = Modifier.height(22.dp))
        }
    }

    @Composable
    private fun centerContainerRegular(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val detail = componentData.detail
        val colors = TorsaRexThemeAccessor.colorScheme.magazineFeedLead
        val style = TorsaRexThemeAccessor.style.paragraphStyle
        // Without the resource flag the row keeps a bottom offset.
        val withoutBottomOffset = booleanResource(R.bool.feed_lead_without_bottom_offset)
        // A false flag gives 45 dp of bottom padding and a true flag gives none, so resource
        // qualifiers can change this per configuration.
        val bottomOffSet = if (!withoutBottomOffset) 45.dp else 0.dp
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(bottom = bottomOffSet),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In a Row this spacer takes a fraction of the Row's full width: on a 1020 dp card it
            // is about 140 dp, and with its twin at the end about 280 dp is left as side margins.
            // The weighted column gets what remains after the spacers and the thumbnail.
            Spacer(modifier = Modifier.fillMaxWidth(0.13725f))
            MagazineThumbnail(
                url = detail.titleLogoUrl,
                widthPercentage = style.thumbnailWidthPercentage
            )
            Column(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The column is centred vertically in the row and wraps its content, so this 45 dp
                // spacer moves the visible text about 22.5 dp below the logo's centre.
                Spacer(modifier = Modifier.height(45.dp))
                titleText(
                    text = detail.primaryText,
                    style = style.title,
                    color = colors.title
                )
                Spacer(modifier = Modifier.height(4.dp))
                metadataText(
                    text = detail.delimitedMetaDataTags,
                    style = style.metadata,
                    color = colors.metaData
                )
                Spacer(modifier = Modifier.height(40.dp))
                viewArticlesButton(componentData, actionHandler)
                Spacer(modifier = Modifier.height(1.dp))
                actionButton(componentData, actionHandler)
            }
            Spacer(modifier = Modifier.fillMaxWidth(0.13725f))
        }
    }

    @Composable
    private fun actionButton(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        when {
            // The first lambda parameter is ignored, and the remaining values describe the current
            // download state and are handed straight to downloadButton.
            componentData.personalization.isPermissionGranted -> MagazineDownloadAction(componentData, actionHandler, stringHelper) { _, handler, text, loading, actionUri, iconResourceId, error, bottomSheet ->
                downloadButton(
                    componentData,
                    handler,
                    text,
                    loading,
                    actionUri,
                    iconResourceId,
                    error,
                    bottomSheet
                )
            }

            else -> actionButtonContainer(modifier = Modifier.clickable {
                // Subscribe always sends the same fixed URI and no title, so the resulting Action
                // has a null title.
                actionHandler(createAction(componentData, Uri.parse("torsarex://subscribe")))
            }) {
                // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same
                // way on every device.
                val text = stringHelper.getString(R.string.magazine_subscribe).uppercase()
                CuentoText(
                    modifier = Modifier.testTag("magazineFeedLeadCardActionText"),
                    text = text,
                    style = TorsaRexThemeAccessor.style.paragraphStyle.actionText,
                    color = TorsaRexThemeAccessor.colorScheme.magazineFeedLead.actionText
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun downloadButton(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit,
        text: String,
        loading: Boolean,
        actionUri: Uri? = null,
        iconResourceId: Int? = null,
        error: Boolean = false,
        bottomSheet: Boolean = false
    ) {
        // Both the sheet state and the visibility flag are remembered at this call site, so they
        // persist across recompositions while the card stays composed.
        val sheetState = rememberModalBottomSheetState()
        var showBottomSheet by remember { mutableStateOf(false) }
        // Without an actionUri the button gets a plain Modifier and ignores taps. With one, the
        // bottomSheet flag decides whether a tap opens the confirmation sheet or fires the action
        // at once.
        val modifier = actionUri?.let {
            Modifier.clickable {
                if (bottomSheet) {
                    showBottomSheet = true
                } else {
                    actionHandler(createAction(componentData, actionUri))
                }
            }
        } ?: Modifier
        if (showBottomSheet) {
            // The sheet shows the magazine title uppercased, taken from the same card data as the
            // title text.
            val magazineTitle = componentData.detail.primaryText.uppercase()
            val sheetStyle = TorsaRexThemeAccessor.style.paragraphStyle.bottomSheetStyle
            val sheetColors = TorsaRexThemeAccessor.colorScheme.magazineFeedLead.bottomSheetColorScheme
            // Dismissing only hides the sheet. Confirming hides it first and then sends the same
            // URI the direct tap would have sent.
            TorsaRexMagazineBottomSheet(
                dismissRequest = { showBottomSheet = false },
                sheetState = sheetState,
                colorScheme = sheetColors,
                stringHelper = stringHelper,
                style = sheetStyle,
                text = magazineTitle,
                onclickEvent = {
                    showBottomSheet = false
                    actionUri?.let { uri -> actionHandler(createAction(componentData, uri)) }
                }
            )
        }
        // The button is composed on every pass, whether or not the sheet is showing.
        downloadActionButton(modifier, loading, iconResourceId, error, text)
    }

    @Composable
    private fun downloadActionButton(
        modifier: Modifier,
        loading: Boolean,
        iconResourceId: Int?,
        error: Boolean = false,
        text: String
    ) {
        // The caller's modifier comes first in the container's chain, so the click area is the
        // sized row and not only the icon or text.
        actionButtonContainer(modifier = modifier) {
            MagazineActionIcon(
                loading,
                iconResourceId,
                error,
                TorsaRexThemeAccessor.style.paragraphStyle.actionIcon,
                TorsaRexThemeAccessor.colorScheme.magazineFeedLead.actionIcon
            )

            Spacer(modifier = Modifier.width(8.dp))
            // Callers pass raw text, and the uppercasing happens here for every download state.
            val actionText = text.uppercase()
            CuentoText(
                modifier = Modifier.testTag("magazineFeedLeadCardActionText"),
                text = actionText,
                style = TorsaRexThemeAccessor.style.paragraphStyle.actionText,
                color = TorsaRexThemeAccessor.colorScheme.magazineFeedLead.actionText
            )
        }
    }

    @Composable
    private fun viewArticlesButton(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val buttonStyle = TorsaRexThemeAccessor.style.paragraphStyle
        // With no inline list the navigation button is not drawn at all. With an empty list it is
        // drawn, but tapping it does nothing because firstOrNull returns null.
        componentData.detail.action?.inline?.let {
            // The label changes with permission between the view-articles and preview wording, but
            // the destination stays the first inline item either way.
            val navigationCta = if (componentData.personalization.isPermissionGranted) {
                R.string.magazine_view_articles
            } else {
                R.string.magazine_view_articles_preview
            }.let { stringHelper.getString(it) }.uppercase()
            CuentoButton(
                buttonType = ButtonContent.TextContent(
                    StyledText(
                        text = navigationCta,
                        style = buttonStyle.ctaButtonText.style
                    )
                ),
                modifier = Modifier
                    .width(buttonStyle.ctaButtonWidth)
                    .defaultMinSize(minHeight = buttonStyle.ctaButtonMinHeight)
                    .testTag("magazineFeedLeadCardButton"),
                onClick = {
                    val firstItem = componentData.detail.action?.inline?.firstOrNull()
                    val action = firstItem?.action
                    if (action != null) {
                        actionHandler(
                            createAction(
                                componentData,
                                Uri.parse(action),
                                firstItem?.title
                            )
                        )
                    }
                }
            )
        }
    }

    @Composable
    private fun actionButtonContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // The subscribe and download paths both use this container, so they share one width,
        // minimum height and test tag.
        Row(
            modifier = modifier
                .width(TorsaRexThemeAccessor.style.paragraphStyle.actionWidth)
                .defaultMinSize(minHeight = TorsaRexThemeAccessor.style.paragraphStyle.ctaButtonMinHeight)
                .testTag("magazineFeedLeadCardActionButton"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }

    @Composable
    private fun metadataText(text: String, style: TextStyleConfig, color: Color) {
        // Metadata is uppercased, while titleText shows the primary text exactly as given.
        val metadataText = text.uppercase()
        CuentoText(
            modifier = Modifier.testTag("magazineFeedLeadCardMetadata"),
            text = metadataText,
            style = style,
            color = color
        )
    }

    @Composable
    private fun titleText(text: String, style: TextStyleConfig, color: Color) {
        CuentoText(
            modifier = Modifier.testTag("magazineFeedLeadCardTitle"),
            text = text,
            style = style,
            color = color
        )
    }

    /**
     * Pairs the target URI and an optional title with the card's data, so the handler can tell
     * which card the tap came from. Title defaults to null for the subscribe and download actions.
     */
    private fun createAction(
        componentData: ComponentData<*>,
        action: Uri,
        title: String? = null
    ): ComponentAction =
        ComponentAction(
            action = ComponentAction.Action(
                title = title,
                uri = action
            ),
            componentData = componentData
        )
}
