/*
 * Draws a home-feed group card as a Compose column: an optional 16:9 header image with title and
 * description, then the child card bindings in a padded panel, then an optional footer button. The
 * header and the footer each turn an inline action into a ComponentAction and pass it, with the
 * card's componentData, to the injected actionHandler. Styling comes from TorsaRexThemeAccessor's
 * buttonShape style and homeGroupCard colour scheme. A header or footer reacts to taps only when
 * its parsed URI differs from Uri.EMPTY.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import app.card2.ComponentAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.InnerList
import kotlinx.collections.immutable.ImmutableList
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButtonIconAlign
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.torsarex.components.common.ImmersiveBackground
import com.evtetec.cuento.compose.torsarex.components.common.BackgroundGradient
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import resources.R
import app.style.GroupCardColorScheme
import app.style.GroupCardStyle

/**
 * Renders a group card: an optional header, the list of child cards on a rounded background,
 * and an optional footer.
 */
internal class TorsaRexHomeGroupComponentBinder(
    private val listFactory: GroupedCardRenderer,
    private val actionHandler: (ComponentAction) -> Unit,
): ComponentBinder.CompositeBinder<ComponentDetail.CardDetail.GroupCard> {
    /**
     * Children are not drawn here one by one; they are handed to InnerList together with
     * listFactory and the card's prismContentConfiguration, so this binder only frames them with
     * header, background and footer.
     */
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>
    ) {
        // Despite its name, buttonShape supplies the corner radius, paddings and text styles for
        // the whole card, and the header and footer read the same value again.
        val style = TorsaRexThemeAccessor.style.buttonShape
        val colorScheme = TorsaRexThemeAccessor.colorScheme.homeGroupCard
        val detail = componentData.detail
        val header = detail.header
        val footer = detail.footer

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("homeFeedGroupCard"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no header, the panel below starts the card and its top corners stay square.
            header?.let {
                it.Header(componentData, actionHandler)
            }
            // Only the bottom corners are rounded, because the header clips its own top corners;
            // together they read as one card with a rounded outline.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorScheme.background,
                        RoundedCornerShape(
                            topStart = 0.dp,
                            bottomStart = style.cardCornerRadius,
                            topEnd = 0.dp,
                            bottomEnd = style.cardCornerRadius
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .padding(style.bodyPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The content configuration is taken from the same detail whose header and
                    // footer are read above.
                    InnerList(listFactory, children, componentData.detail.prismContentConfiguration)
                }

                // With no footer section, no button is drawn even if the header has an action.
                footer?.let {
                    // The footer uses its own first inline action, falling back to the header's
                    val inlineAction = it.actions?.inline?.firstOrNull() ?: header?.actions?.inline?.firstOrNull()
                    // The inline action is null when neither footer nor header has one;
                    // Footer then gets null.
                    it.Footer(componentData, inlineAction, actionHandler)
                }
            }
        }
    }
}

/**
 * The first inline action supplies both the tap target and its title; the header's own texts come
 * from primaryText and secondaryText.
 */
@Suppress("FunctionName")
@Composable
private fun GroupCardSection.Header(
    componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
    actionHandler: (ComponentAction) -> Unit,
) {
    // The same ratio sizes the box and picks the thumbnail URL, so the image matches the box
    // shape.
    val aspectRatio = AspectRatio.SizedRatio.Ratio16x9
    val style = TorsaRexThemeAccessor.style.buttonShape
    val colorScheme = TorsaRexThemeAccessor.colorScheme.homeGroupCard
    val headerAction = actions?.inline?.firstOrNull()
    val headerTitle = headerAction?.title
    // Without an action the URI is Uri.EMPTY, which clickableWithValidUri treats as not clickable.
    val uri = headerAction?.let { Uri.parse(it.action) } ?: Uri.EMPTY

    // Modifier order matters: clip comes before background so the black fill follows the rounded
    // top corners, and clickable comes last so the tap area covers the whole clipped box.
    Box(
        modifier =
        Modifier.fillMaxWidth()
            .aspectRatio(aspectRatio.toFloatAspectRatio(aspectRatio))
            .clip(RoundedCornerShape(topStart = style.cardCornerRadius, topEnd = style.cardCornerRadius))
            .background(Color.Black)
            .testTag("homeFeedGroupCardHeader")
            .clickableWithValidUri(componentData, uri, headerTitle, actionHandler),
    ) {
        // A null thumbnail passes null straight to ImmersiveBackground.
        ImmersiveBackground(
            thumbnail?.getUrlForRatio(aspectRatio)
        )

        // The gradient is drawn first and the texts over it, so the texts sit on top at the bottom
        // of the image.
        Box(
            modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter),
            contentAlignment = Alignment.BottomCenter,
        ) {
            BackgroundGradient(Modifier.align(Alignment.TopStart))
            HeaderBottomContainer(style, colorScheme)
        }
    }
}

@Suppress("FunctionName")
@Composable
private fun GroupCardSection.HeaderBottomContainer(
    style: GroupCardStyle,
    colorScheme: GroupCardColorScheme
) {
    Column(
        modifier =
        Modifier.fillMaxWidth().padding(style.bodyPadding),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Marked as a heading in semantics so accessibility services can move between card
        // headers.
        CuentoText(
            modifier =
            Modifier
                .padding(style.titlePadding)
                .semantics {
                    heading()
                }
                .testTag("homeFeedGroupCardHeaderTitle"),
            text = primaryText,
            style = style.title,
            color = colorScheme.title
        )

        CuentoText(
            modifier =
            Modifier
                .testTag("homeFeedGroupCardHeaderDescription"),
            text = secondaryText,
            style = style.description,
            color = colorScheme.description
        )
    }
}

@Suppress("FunctionName")
@Composable
private fun GroupCardSection.Footer(
    componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
    inlineAction: InlineAction?,
    actionHandler: (ComponentAction) -> Unit,
) {
    // The title comes only from the footer's own action. When the URI comes from the header
    // fallback, the button shows the header's target but the default string, not the header's
    // title.
    val title = actions?.inline?.firstOrNull()?.title ?: stringResource(R.string.see_show_guide)
    val uri = Uri.parse(inlineAction?.action.orEmpty())

    // The button is omitted entirely unless the parsed URI differs from Uri.EMPTY.
    if (uri != Uri.EMPTY) {
        val style = TorsaRexThemeAccessor.style.buttonShape
        val colorScheme = TorsaRexThemeAccessor.colorScheme.homeGroupCard
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Transparent container colour makes this a text-and-icon link with the icon after the
            // text; the click sends the same title and uri that are shown.
            CuentoButton(
                modifier =
                Modifier.testTag("homeFeedGroupCardFooterActionButton"),
                buttonType =
                ButtonContent.IconTextContent(
                    icon = ImageVector.vectorResource(R.drawable.footer_action_icon),
                    text =
                    StyledText(
                        text = title,
                        style = style.footer
                    ),
                    iconAlign = CuentoButtonIconAlign.END,
                    iconSpacing = style.footerIconSpacing
                ),
                colors =
                ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = colorScheme.footerButton
                ),
                onClick = {
                    actionHandler(
                        ComponentAction(
                            action = ComponentAction.Action(
                                title = title,
                                uri = uri
                            ),
                            componentData = componentData
                        )
                    )
                },
            )
        }
    }
}

// Only makes the modifier clickable when the header has an action URI.
private fun Modifier.clickableWithValidUri(
    componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
    headerUri: Uri,
    headerTitle: String?,
    actionHandler: (ComponentAction) -> Unit,
): Modifier {
    // The header title may be null here; the action is still sent, because only the URI decides
    // clickability.
    return if (headerUri != Uri.EMPTY) {
        this.clickable {
            actionHandler(
                ComponentAction(
                    action = ComponentAction.Action(
                        title = headerTitle,
                        uri = headerUri
                    ),
                    componentData = componentData
                )
            )
        }
    } else {
        this
    }
}
