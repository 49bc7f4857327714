/*
 * Renders a heading component as expandable text, styled from the Cuento theme. Bind reads the
 * heading style and content colour from CuentoPrinoTiaThemeAccessor and passes them to
 * HeadingCardView. HeadingCardView picks a text style from the headline level, turns the detail's
 * link ranges into span styles and draws CuentoExpandableText. A span click parses its link into a
 * Uri and sends it, with the card data, to the action handler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import app.card2.ComponentAction
import app.cuento.style.TextStyleConfig
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.ExpandableTextSpanStyleInfo
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.HeadingComponentStyle
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import kotlinx.collections.immutable.toImmutableList
class HeadingComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.Standard.Heading> {

    @Composable
    private fun HeadingCardView(
        cardData: ComponentData<ComponentDetail.Standard.Heading>,
        headingTextStyle: HeadingComponentStyle,
        contentColor: Color
    ) {
        // The heading semantics mark this text as a heading for accessibility services, and the
        // test tag gives UI tests a handle to find it.
        val componentModifier = Modifier
            .fillMaxWidth()
            .semantics { heading() }
            .testTag("heading")

        val cuentoTextStyle = toCuentoTextStyle(
            cardData.detail.level,
            headingTextStyle = headingTextStyle
        )
        // Each link's start and length become a span range over detail.text, coloured and
        // decorated by the theme's heading link settings. With no links, the list is empty and the
        // text has no link spans.
        val toList = spanStyleInfoList(cardData)
        // The list is rebuilt on every composition, but remember keyed on it keeps the same
        // immutable copy while each new list equals the previous key.
        val componentList = remember(toList) { toList.toImmutableList() }

        // Passing Int.MAX_VALUE as collapseMaxLines sets no smaller line cap. Uri.parse does not
        // validate its input, so any span URL string reaches the handler as a Uri.
        CuentoExpandableText(
            modifier = componentModifier,
            text = cardData.detail.text,
            collapseMaxLines = Int.MAX_VALUE,
            style = cuentoTextStyle.style,
            textColor = contentColor,
            spanStyles = componentList,
            onSpanClick = { link ->
                actionHandler.invoke(
                    ComponentAction(
                        Uri.parse(link),
                        cardData
                    )
                )
            }
        )
    }

    /**
     * Builds the link span styles for `CuentoExpandableText`.
     */
    @Composable
    private fun spanStyleInfoList(cardData: ComponentData<ComponentDetail.Standard.Heading>): List<ExpandableTextSpanStyleInfo> =
        cardData.detail.links.map { linkSpan ->
            ExpandableTextSpanStyleInfo(
                spanStyle = SpanStyle(
                    color = CuentoPrinoTiaThemeAccessor.colorScheme.heading.link,
                    textDecoration = CuentoPrinoTiaThemeAccessor.style.headingStyle.link.textDecoration
                ),
                startIndex = linkSpan.start,
                length = linkSpan.length,
                url = linkSpan.url
            )
        }

    /**
     * Headline, Title1, Title2, Title3 and SubHeadline each map to their own theme style. Any
     * other level falls through to else and uses the headline style.
     */
    @Composable
    private fun toCuentoTextStyle(
        level: HeadlineLevel,
        headingTextStyle: HeadingComponentStyle
    ): TextStyleConfig =
        when (level) {
            HeadlineLevel.Headline -> headingTextStyle.headline
            HeadlineLevel.Title1 -> headingTextStyle.title1
            HeadlineLevel.Title2 -> headingTextStyle.title2
            HeadlineLevel.Title3 -> headingTextStyle.title3
            HeadlineLevel.SubHeadline -> headingTextStyle.subHeadline
            else -> headingTextStyle.headline
        }

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.Heading>) {
        HeadingCardView(
            cardData = componentData,
            headingTextStyle = CuentoPrinoTiaThemeAccessor.style.headingStyle,
            contentColor = CuentoPrinoTiaThemeAccessor.colorScheme.heading.content
        )
    }

}
