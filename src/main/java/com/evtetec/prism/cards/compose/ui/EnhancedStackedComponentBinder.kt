/*
 * Renders an enhanced card as a stacked layout. The top is a thumbnail with a media badge and a
 * state badge laid over it. Below it come the title, the secondary text, the metadata tags, and a
 * row that pairs the first detail tag with an inline action button. Bind is the entry point: it
 * shows the badge and routes both card and thumbnail taps to the constructor's handler. Card and
 * thumbnail taps share one ComponentAction built by createClickData, while the inline button
 * builds its own from the first inline action. Styles and colours come from the theme accessor's
 * stacked style and colour scheme.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.StackedComponentStyle
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags
import app.cuento.style.padding

/**
 * actionHandler receives the Bind taps and every inline button tap. The inline button always calls
 * it, even when RenderEnhancedStackedComponent is given other callbacks.
 */
internal class EnhancedStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> {

    @Composable
    @Suppress("LongMethod")
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
    ) {
        // Passing actionHandler for both callbacks means a card tap and a thumbnail tap reach the
        // handler as equal ComponentAction values.
        RenderEnhancedStackedComponent(
            componentData = componentData,
            showBadge = true,
            onCardClick = actionHandler,
            onThumbnailClick = actionHandler,
        )
    }

    /**
     * The card and thumbnail callbacks both get the result of createClickData, so the action alone
     * does not tell which area was tapped; showBadge false omits only the media badge.
     */
    @Composable
    fun RenderEnhancedStackedComponent(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        showBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("enhancedStackedCardParent"),
            onClick = { onCardClick(createClickData(componentData)) },
        ) {
            RenderContent(
                componentData = componentData,
                showBadge = showBadge,
                onThumbnailClick = { onThumbnailClick(createClickData(componentData)) },
            )
        }
    }

    @Composable
    @Suppress("LongMethod")
    private fun RenderContent(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        showBadge: Boolean,
        onThumbnailClick: () -> Unit,
    ) {
        Column {
            val stackedCardStyle = CuentoPrinoTiaThemeAccessor.style.stackedStyle
            val stackedCardColorScheme =
                CuentoPrinoTiaThemeAccessor.colorScheme.stacked
            // Inside this scope, the bare names mediaBadge and stateBadge used below resolve to
            // members of the stacked colour scheme.
            with(stackedCardColorScheme) {
                // Box draws children in order, so the thumbnail is painted first and both badges
                // sit on top of it.
                Box {
                    StackedThumbnail(
                        modifier = Modifier
                            .testTag("stackedCardThumbnail"),
                        thumbnail = componentData.detail.thumbnail,
                        contentDescription = componentData.detail.primaryText,
                        stackedCardColorScheme = stackedCardColorScheme,
                        cuentoImageStyle = stackedCardStyle.imageStyle,
                        onClick = onThumbnailClick,
                    )
                    if (showBadge) {
                        // The badge position comes from the style's mediaBadge alignment, not from
                        // a fixed corner.
                        MediaBadge(
                            modifier = Modifier
                                .align(stackedCardStyle.mediaBadge.alignment)
                                .testTag("stackedCardMediaBadge"),
                            mediaBadge = componentData.detail.mediaBadge,
                            style = stackedCardStyle.mediaBadge,
                            cuentoBackgroundContentColor = mediaBadge,
                        )
                    }
                    // The state badge has no align modifier, so it takes the Box's default
                    // top-start placement and can overlap the media badge if both land in the same
                    // corner.
                    StateBadge(
                        stateBadge = componentData.detail.stateBadge,
                        textColor = stateBadge.content,
                        badgeBackground = stateBadge.background,
                        textStyle = CuentoPrinoTiaThemeAccessor.style.stackedStyle.badge,
                    )
                }
                BottomContainer(
                    componentData = componentData,
                    stackedComponentStyle = stackedCardStyle,
                    stackedCardColorScheme = stackedCardColorScheme,
                )
            }
        }
    }

    @Composable
    fun BottomContainer(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        // A single style-defined padding surrounds the whole text block under the thumbnail.
        Column(
            modifier = Modifier
                .padding(
                    paddingValues = stackedComponentStyle.padding,
                ),
        ) {
            CuentoText(
                modifier = Modifier
                    .testTag("stackedCardTitle"),
                text = componentData.detail.primaryText,
                style = stackedComponentStyle.title,
                color = stackedCardColorScheme.title,
            )
            // This 4 dp gap is the only spacer between title and secondary text; the later rows
            // are separated by 12 dp top padding instead.
            Spacer(modifier = Modifier.height(4.dp))
            CuentoText(
                modifier = Modifier
                    .testTag("stackedCardMetadataTags"),
                text = componentData.detail.secondaryText,
                style = stackedComponentStyle.secondaryText,
                color = stackedCardColorScheme.secondaryText,
            )
            // delimitedMetaDataTags comes from the helper extension and gives all metadata tags as
            // one delimited text.
            MetadataDetailTagText(
                text = componentData.detail.delimitedMetaDataTags,
                stackedComponentStyle = stackedComponentStyle,
                stackedCardColorScheme = stackedCardColorScheme,
                modifier = Modifier
                    .padding(top = 12.dp),
            )
            // The centre alignment keeps the tag text and the button level even when their heights
            // differ.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This is null when the card has no action, no inline list, or an empty one, and
                // InlineActionButton receives that null as is.
                val actionData = componentData.detail.firstInlineAction()
                MetadataDetailTagText(
                    text = componentData.detail.detailTags.firstOrNull(),
                    stackedComponentStyle = stackedComponentStyle,
                    stackedCardColorScheme = stackedCardColorScheme,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .testTag("stackedCardMetadataDetailTags"),
                )
                // The weighted spacer takes all leftover width, pushing the button to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))
                InlineActionButton(
                    modifier = Modifier
                        .testTag("stackedCardInlineButton")
                        .padding(top = 12.dp),
                    inlineActionData = actionData,
                ) {
                    // The action is built from the inline action's title and its action string
                    // parsed as a Uri, with the same componentData attached as card taps use.
                    actionHandler(
                        ComponentAction(
                            action = ComponentAction.Action(
                                title = actionData?.title,
                                uri = Uri.parse(actionData?.action),
                            ),
                            componentData = componentData,
                        ),
                    )
                }
            }
        }
    }

    /**
     * For a card whose primaryText is "Movie" and whose tapAction is some Uri, this yields an
     * action titled "Movie" with that Uri, plus the full componentData.
     */
    fun createClickData(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>,
    ): ComponentAction =
        ComponentAction(
            action = ComponentAction.Action(
                title = componentData.detail.primaryText,
                uri = componentData.detail.tapAction,
            ),
            componentData = componentData,
        )

    /**
     * The safe calls give null when action or inline is null; firstOrNull gives null for an empty
     * list.
     */
    private fun ComponentDetail.CardDetail.EnhancedCard.firstInlineAction(): InlineAction? =
        action?.inline?.firstOrNull()
}
