/*
 * Renders the home feed lead card for a regular card component as a full-width image with its text
 * and button laid over it. It picks an aspect ratio from the viewport width class and loads the
 * thumbnail for that ratio as the background. It then lays out either a compact centered column or
 * a regular left-aligned row. Both layouts use the same badge, title, metadata and call-to-action
 * composables, and they read the same theme color scheme and card style. Clicks travel from the
 * button to the action handler, which is passed down explicitly through every layer.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import app.card2.ComponentAction
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cardresources.CardBooleans
import cardresources.CardDrawables
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.CuentoButtonIconAlign
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.torsarex.components.common.BackgroundGradient
import com.evtetec.cuento.compose.torsarex.components.common.ImmersiveBackground
import com.evtetec.cuento.compose.torsarex.components.common.RegularBackgroundGradientHero
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadgeType
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.isPermissionGranted
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.ui.torsarex.mapCallToAction
import app.cuento.style.TextStyleConfig
import java.util.Locale

/**
 * The constructor handler is optional and is read only by the single-argument Bind, so a binder
 * built without one must always be driven through the two-argument overload.
 */
class TorsaRexHomeLeadCardBinder(
    private val actionHandler: ((ComponentAction) -> Unit)? = null
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {

    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ) {
        // requireNotNull throws IllegalArgumentException when the binder was constructed without a
        // handler, so rendering fails at this point instead of producing a card whose button does
        // nothing.
        Bind(componentData, requireNotNull(actionHandler))
    }

    @Composable
    fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // Compact widths get the tall ratio named 3x4 and wider windows get the wide 2x1 ratio.
        // The same value sizes the box and selects the thumbnail URL, so the image is requested in
        // the shape it is drawn in.
        val aspectRatio = if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
            AspectRatio.SizedRatio.Ratio3x4
        } else {
            AspectRatio.SizedRatio.Ratio2x1
        }
        RenderContent(componentData, actionHandler, aspectRatio)
    }

    @Composable
    private fun RenderContent(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit,
        aspectRatio: AspectRatio.SizedRatio
    ) {
        // The width fills the parent and the height follows from the ratio. Marking the box as a
        // traversal group makes accessibility services visit the card's title, metadata and button
        // together before moving on.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = aspectRatio.toFloatAspectRatio(aspectRatio))
                .testTag("homeFeedLeadCard")
                .semantics {
                    isTraversalGroup = true
                }
        ) {
            // When the card has no thumbnail, null is handed to ImmersiveBackground as the URL.
            ImmersiveBackground(componentData.detail.thumbnail?.getUrlForRatio(aspectRatio))
            // This layer fills the same area as the background and draws after it, so the text and
            // button sit on top of the image, anchored to the bottom start corner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomStart),
                contentAlignment = Alignment.BottomStart
            ) {
                // The width class is read again here rather than taken from the chosen ratio. Both
                // reads come from the same composition local, so the layout always matches the
                // ratio chosen in Bind.
                if (LocalViewportType.current.widthSizeClass == WindowWidthSizeClass.Compact) {
                    CompactContentContainer(componentData, actionHandler)
                } else {
                    RegularContentContainer(componentData, actionHandler)
                }
            }
        }
    }

    @Composable
    private fun BoxScope.RegularContentContainer(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // The hero gradient spans the left half of the card, starting at the top, which is the
        // side where the row places its text column.
        RegularBackgroundGradientHero(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth(0.5f)
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // RegularRowContent is not a BoxScope extension, so it arranges its children only
            // through the Row's horizontal flow.
            RegularRowContent(componentData, actionHandler)
        }
    }

    @Composable
    private fun BoxScope.CompactContentContainer(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val cardDetail = componentData.detail
        val leadCardColorScheme = TorsaRexThemeAccessor.colorScheme.homeLeadCard
        val leadCardStyle = TorsaRexThemeAccessor.style.cardShape
        // The gradient is emitted before the column, and a Box draws its children in order, so the
        // gradient stays beneath the text.
        BackgroundGradient(modifier = Modifier.align(Alignment.TopStart))
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In the compact layout every element is centered horizontally. The title keeps 20dp
            // of padding on both sides, and the metadata gets only 4dp of space above it, against
            // 8dp in the regular layout.
            SubscriberExclusive(cardDetail)
            TitleText(
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp
                ),
                title = cardDetail.primaryText,
                style = leadCardStyle.title,
                color = leadCardColorScheme.title
            )
            Spacer(modifier = Modifier.height(4.dp))
            MetadataText(
                metadata = cardDetail.delimitedDetailTags,
                style = leadCardStyle.metadata,
                color = leadCardColorScheme.metaData
            )
            Spacer(modifier = Modifier.height(24.dp))
            // isRegular is left false here, so the compact button stretches to the full column
            // width.
            CtaButton(componentData, actionHandler)
        }
    }

    @Composable
    private fun RegularRowContent(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val cardDetail = componentData.detail
        val leadCardColorScheme = TorsaRexThemeAccessor.colorScheme.homeLeadCard
        val leadCardStyle = TorsaRexThemeAccessor.style.cardShape
        // On tablets the text column may use the full row height. Elsewhere it is limited to 85%,
        // and because the column is centered vertically and its content is bottom-arranged, the
        // content ends above the card's bottom edge.
        val heightFraction = if (booleanResource(CardBooleans.isTablet)) 1f else 0.85f
        // The leading spacer takes 7% of the row's width as a left margin; on a row 1000dp wide,
        // for example, that is 70dp before the text column starts.
        Spacer(modifier = Modifier.fillMaxWidth(fraction = 0.07f))
        Column(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .fillMaxHeight(heightFraction),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            SubscriberExclusive(cardDetail)
            TitleText(
                modifier = Modifier.padding(
                    end = 20.dp
                ),
                title = cardDetail.primaryText,
                style = leadCardStyle.title,
                color = leadCardColorScheme.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            MetadataText(
                metadata = cardDetail.delimitedDetailTags,
                style = leadCardStyle.metadata,
                color = leadCardColorScheme.metaData
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Passing true keeps the button at its content width, subject only to the style's
            // minimum size.
            CtaButton(componentData, actionHandler, true)
        }
    }

    @Composable
    private fun SubscriberExclusive(data: ComponentDetail.CardDetail.RegularCard) {
        // A null drawable means the card shows no badge, and in that case the 4dp spacer below it
        // is skipped as well.
        availabilityBadgeIcon(data.availabilityBadge)?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .testTag("homeFeedLeadCardSubscriberExclusive")
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    /**
     * The when is used as an expression over the enum plus null with no else branch, so adding a
     * new badge type stops compilation until that type is mapped here.
     */
    @DrawableRes
    private fun availabilityBadgeIcon(availabilityBadge: AvailabilityBadge?): Int? =
        when (availabilityBadge?.availabilityBadgeType) {
            AvailabilityBadgeType.FAMILY_BUNDLE,
            AvailabilityBadgeType.SUBSCRIPTION_REQUIRING,
                -> CardDrawables.ic_card_star
            AvailabilityBadgeType.TITLE,
            AvailabilityBadgeType.LOCAL_RESOURCE,
            null,
                -> null
        }

    @Composable
    private fun TitleText(
        modifier: Modifier,
        title: String,
        style: TextStyleConfig,
        color: Color
    ) {
        CuentoText(
            modifier = modifier
                .testTag("homeFeedLeadCardTitle"),
            text = title,
            style = style,
            color = color
        )
    }

    @Composable
    private fun MetadataText(
        metadata: String,
        style: TextStyleConfig,
        color: Color,
    ) {
        // Uppercasing with Locale.ROOT gives the same result on every device, avoiding locale
        // rules such as the Turkish dotted and dotless i.
        CuentoText(
            modifier = Modifier
                .testTag("homeFeedLeadCardMetadata"),
            text = metadata.uppercase(Locale.ROOT),
            style = style,
            color = color
        )
    }

    @Composable
    private fun CtaButton(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>,
        actionHandler: (ComponentAction) -> Unit,
        isRegular: Boolean = false
    ) {
        val cardDetail = componentData.detail
        val leadCardStyle = TorsaRexThemeAccessor.style.cardShape
        // The mapper takes the content type and whether the personalization grants permission, and
        // decides only whether the button shows an icon and which one.
        val callToActionMapper = mapCallToAction(
            contentType = cardDetail.type,
            userSubscribed = componentData.personalization.isPermissionGranted
        )
        // Only the first inline action is used. When there is none, the title falls back to an
        // empty string and the URI is parsed from an empty string, so the button still renders and
        // its click still sends an action.
        val action = cardDetail.action?.inline?.firstOrNull()
        val actionTitle = action?.title ?: ""
        val actionUri = Uri.parse(action?.action ?: "")
        val webAction = ComponentAction.Action(actionTitle, actionUri)
        // The button shows text only when the mapper gives no icon. Otherwise it shows text with
        // the icon at the end, and the `!!` relies on the null branch above having already handled
        // the missing-icon case.
        val buttonContent = when (callToActionMapper.callToActionIcon) {
            null -> ButtonContent.TextContent(
                text = StyledText(
                    text = action?.title ?: "",
                    style = leadCardStyle.ctaButtonText.style
                )
            )
            else -> ButtonContent.IconTextContent(
                text = StyledText(
                    text = action?.title ?: "",
                    style = leadCardStyle.ctaButtonText.style
                ),
                icon = ImageVector.vectorResource(callToActionMapper.callToActionIcon!!),
                iconAlign = CuentoButtonIconAlign.END
            )
        }
        // The start and bottom margins and the minimum size come from the card style, while the
        // end margin is a fixed 50dp. Each click wraps the prebuilt web action together with the
        // component data and passes both to the handler.
        CuentoButton(
            modifier = (if (!isRegular) Modifier.fillMaxWidth() else Modifier)
                .padding(
                    start = leadCardStyle.ctaButtonMarginStart,
                    end = 50.dp,
                    bottom = leadCardStyle.ctaButtonMarginBottom
                )
                .defaultMinSize(
                    minHeight = leadCardStyle.ctaButtonMinHeight,
                    minWidth = leadCardStyle.ctaButtonMinWidth
                )
                .testTag("homeFeedLeadCardButton"),
            buttonType = buttonContent,
            onClick = {
                actionHandler(ComponentAction(webAction, componentData))
            }
        )
    }
}
