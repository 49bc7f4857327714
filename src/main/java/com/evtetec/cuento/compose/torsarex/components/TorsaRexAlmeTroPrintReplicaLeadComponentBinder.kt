/*
 * Renders a magazine lead card as tall as the screen: a cover thumbnail, a title, the cover month
 * and year, a call-to-action button, then either download and bookmark actions or a subscription
 * disclaimer, and a date disclaimer at the foot. The one-argument Bind unwraps the constructor's
 * handler and calls the two-argument Bind, which draws the background and an overlay and then the
 * scrollable centre column that calls every private composable below. The detail's entitlement
 * flag decides the button label and which of the action row or subscription disclaimer appears.
 * Clicks become ComponentAction values passed to one handler.
 */
package com.evtetec.cuento.compose.torsarex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.android.StringResources
import app.card2.ComponentAction
import app.feed.style.AlmeTroLeadStyle
import app.issue.CoverDate2
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineDownloadAction
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineActionButton
import com.evtetec.cuento.compose.torsarex.components.magazine.MagazineBookmarkAction
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.ui.torsarex.magazine.PrintReplicaLeadComponentDetail
import com.evtetec.prism.ui.torsarex.magazine.actionUri
import com.evtetec.ui.image.compose.ImageOptions
import palette.PaletteStrings
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * @see PrintReplicaLeadComponentDetail
 *
 * */
class TorsaRexAlmeTroPrintReplicaLeadComponentBinder(
    private val stringHelper: StringResources,
    private val actionHandler : ((ComponentAction) -> Unit)? = null
) : ComponentBinder.StandardBinder<PrintReplicaLeadComponentDetail> {

    /**
     * The binder interface calls this entry point. requireNotNull throws IllegalArgumentException
     * when the binder was built without a handler, so such binders must be driven through the
     * two-argument overload.
     */
    @Composable
    override fun Bind(componentData: ComponentData<PrintReplicaLeadComponentDetail>) {
        Bind(componentData, requireNotNull(actionHandler))
    }

    /**
     * The handler parameter shadows the constructor property of the same name. The card's height
     * is read from the current configuration, so it follows changes such as rotation.
     */
    @Composable
    fun Bind(
        componentData: ComponentData<PrintReplicaLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val colorScheme = TorsaRexThemeAccessor.colorScheme.almeTroLead
        // card fills the full screen height
        val configuration = LocalConfiguration.current
        val modifier = Modifier
            .fillMaxWidth()
            .height(configuration.screenHeightDp.dp)
            .background(colorScheme.background)
            .testTag("almeTroPrintLeadCard")
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The overlay is declared before the column, so the Box draws it beneath the content.
            ImmersiveGradientOverlay()
            centerContainerCompact(componentData, actionHandler)
        }
    }

    @Composable
    private fun centerContainerCompact(
        componentData: ComponentData<PrintReplicaLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // The detail is read once here and reused by the thumbnail, title and cover date calls.
        val detail = componentData.detail
        val style = TorsaRexThemeAccessor.style.headingStyle
        val configuration = LocalConfiguration.current

        // This gap, in dp, is used both after the thumbnail and after the cover date.
        val spacing = 24f

        // The column scrolls when its content is taller than the screen, and it is never shorter
        // than one screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .heightIn(min = configuration.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap comes from the heading style, not from the shared spacing.
            Spacer(modifier = Modifier.height(style.topMargin))
            magazineThumbnail(detail, style)
            Spacer(modifier = Modifier.height(spacing.dp))
            titleText(detail.primaryText)
            // A tight 3dp gap keeps the cover date close under the title.
            Spacer(modifier = Modifier.height(3f.dp))
            // This draws nothing when the cover date lacks a usable month or a year.
            metadataText(detail.content.value.coverDate)
            Spacer(modifier = Modifier.height(spacing.dp))
            ctaButton(componentData, actionHandler, style)
            // This emits either the action row or the subscription disclaimer, right under the
            // button with no spacer in between.
            magazineActions(componentData, actionHandler)

            // pushes the date disclaimer to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))
            // The disclaimer text is resolved from string resources on each composition, and the
            // 64dp top padding sets a minimum gap above it.
            disclaimerText(
                stringHelper.getString(PaletteStrings.DATE_DISCLAIMER),
                modifier = Modifier
                    .padding(top = 64f.dp)
                    .testTag("almeTroPrintLeadDateDisclaimer"))
        }
    }

    @Composable
    private fun ctaButton(
        componentData: ComponentData<PrintReplicaLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit,
        style: AlmeTroLeadStyle,
    ) {
        // Entitlement only changes the label. Both labels send the same action, built from
        // detail.actionUri().
        val ctaId = if (componentData.detail.isUserEntitled) {
            // Entitled users see the read label; everyone else sees the subscribe label.
            PaletteStrings.CTA_READ
        } else {
            PaletteStrings.CTA_SUBSCRIBE
        }
        // Uppercasing with Locale.ROOT makes the case mapping independent of the device language,
        // for example avoiding Turkish dotted-i rules.
        val ctaLocale = stringHelper.getString(ctaId)
            .uppercase(Locale.ROOT)
        val buttonContent = ButtonContent.TextContent(ctaLocale)
        // The ComponentAction is built only when the button is tapped. It wraps the URI together
        // with the whole componentData, so the handler receives the card that fired it.
        CuentoButton(
            modifier = Modifier
                .width(style.ctaButtonWidth)
                .defaultMinSize(minHeight = style.ctaButtonMinHeight)
                .testTag("magazineFeedLeadCardButton"),
            buttonType = buttonContent,
            onClick = {
                val action = ComponentAction(
                    ComponentAction.Action(
                        uri = componentData.detail.actionUri()
                    ),
                    componentData
                )
                actionHandler(action)
            }
        )
    }

    /**
     * Both disclaimers use this. The caller's modifier comes first, then a max width from the
     * heading style, 16dp of bottom padding and this function's own test tag.
     */
    @Composable
    private fun disclaimerText(text: String, modifier: Modifier) {
        val disclaimerStyle = TorsaRexThemeAccessor.style.headingStyle.disclaimerText
        val color = TorsaRexThemeAccessor.colorScheme.almeTroLead.disclaimerText
        CuentoText(
            modifier = modifier
                .widthIn(max = TorsaRexThemeAccessor.style.headingStyle.disclaimerMaxWidth)
                .padding(bottom = 16f.dp)
                .testTag("almeTroPrintLeadDateDisclaimer"),
            text = text,
            style = disclaimerStyle,
            color = color
        )
    }

    // Conditionally displays magazine action buttons based on Entitement status.
    @Composable
    private fun magazineActions(
        componentData: ComponentData<PrintReplicaLeadComponentDetail>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        if(componentData.detail.isUserEntitled) {
            // Download and bookmark sit side by side, aligned to the start and centred vertically.
            // The download content lambda passes its arguments on to MagazineActionButton in
            // order, inserting stringHelper after the text and discarding the seventh argument.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                // Display Download action button
                MagazineDownloadAction(
                    componentData,
                    actionHandler,
                    stringHelper
                ) { data, handler, text, selected, uri, icon, _, enabled ->
                    MagazineActionButton(data, handler, text, stringHelper, selected, uri, icon, enabled)
                }

                // Displays Bookmark action button
                MagazineBookmarkAction(componentData, actionHandler, stringHelper);
            }
        } else {
            // Add space before rendering Subscription Disclaimer if the Entitlement status is false
            Spacer(modifier = Modifier.height(24.dp))
            // For users who are not entitled, the action row is replaced by a 24dp gap and this
            // disclaimer, which carries its own test tag.
            disclaimerText(stringHelper.getString(PaletteStrings.SUBSCRIPTION_DISCLAIMER),
                modifier = Modifier.testTag("almeTroPrintLeadSubscriptionDisclaimer"))
        }
    }


    @Composable
    private fun magazineThumbnail(detail: PrintReplicaLeadComponentDetail, style: AlmeTroLeadStyle) {
        val configuration = LocalConfiguration.current
        // The width is the screen width in dp times thumbnailWidthPercentage, taken as a fraction:
        // a 400dp screen with 0.6 gives a 240dp cover. The 2x3 ratio on both the image and its
        // default container makes the height follow from that width.
        CuentoImage(
            detail.thumbnail,
            modifier = Modifier
                // width is a fraction of the screen width
                .width((configuration.screenWidthDp * style.thumbnailWidthPercentage).dp)
                .testTag("almeTroPrintLeadThumbnail"),
            aspectRatio = AspectRatio.SizedRatio.Ratio2x3,
            defaultContainerAspectRatio = AspectRatio.SizedRatio.Ratio2x3,
            imageOptions = ImageOptions()
        )
    }

    // shows the cover month and year, only when both are known
    @Composable
    private fun metadataText(coverDate: CoverDate2) {
        val month = coverDate.month
        val year = coverDate.year
        // The month is 1-based, and the check month > 0 keeps month - 1 from becoming a negative
        // index into the month-name array.
        if (month != null && year != null && month > 0) {
            // Month names come from DateFormatSymbols for the default locale, so month 3 reads
            // months[2], which is March in English. The format string then joins it with the year,
            // and the result is uppercased with the root locale.
            val dateFormatSymbols = DateFormatSymbols().months
            var formattedDate = stringHelper.getFormattedString(PaletteStrings.COVER_DATE_FORMAT,
                dateFormatSymbols[month - 1], year)
            formattedDate = formattedDate.uppercase(Locale.ROOT)
            // The style and colour come from the theme's heading style and lead colour scheme, the
            // same sources the title uses.
            val styleId = TorsaRexThemeAccessor.style.headingStyle.metadata
            val colorId = TorsaRexThemeAccessor.colorScheme.almeTroLead.metadata
            CuentoText(
                modifier = Modifier.testTag("almeTroPrintLeadMetadata"),
                text = formattedDate,
                style = styleId,
                color = colorId
            )
        }
    }

    @Composable
    private fun titleText(title: String) {
        // The title's padding is taken from its own text style and is applied before the test tag.
        val styleId = TorsaRexThemeAccessor.style.headingStyle.title
        val colorId = TorsaRexThemeAccessor.colorScheme.almeTroLead.title
        CuentoText(
            modifier = Modifier
                .padding(styleId.padding)
                .testTag("almeTroPrintLeadTitle"),
            text = title,
            style = styleId,
            color = colorId
        )
    }
}
