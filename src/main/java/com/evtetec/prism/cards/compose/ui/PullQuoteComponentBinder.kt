/*
 * Renders a pull-quote component. The binder passes the component's detail to PullQuote, which
 * builds one horizontally padded, centred column: a top divider split by a tinted quote icon, the
 * quote text, an optional attribution row and a closing divider. All sizes, spacings, text styles
 * and colors come from CuentoPrinoTiaThemeAccessor's pullQuoteStyle and pullQuoteColorScheme, so
 * only the text fields and the image URL vary between components. The test tag "image" is shared
 * by the quote icon and the attribution picture, and "divider" by all three divider lines.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.ui.image.compose.CuentoImage
import resources.Drawables

internal class PullQuoteComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.Standard.PullQuote> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.PullQuote>,
    ) {
        // Passes only componentData.detail to PullQuote, so nothing else in componentData
        // affects rendering.
        PullQuote(componentData.detail)
    }
}

@Composable
private fun PullQuote(
    data: ComponentDetail.Standard.PullQuote,
) {
    // The padding applies to the whole column, so both divider rows also stop quotePadding short
    // of each edge.
    Column(
        modifier = Modifier.padding(horizontal = CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quotePadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        QuoteTopDivider()

        Spacer(modifier = Modifier.size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quoteTopDividerBottomSpace))

        QuoteText(quote = data.text)

        Spacer(modifier = Modifier.size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quoteTextBottomSpace))

        // A blank attribution, meaning empty or whitespace only, drops the row and its trailing
        // spacer together. The bottom divider then follows the quote-text spacer directly, and the
        // image URL and title are ignored even if they are set.
        if (data.attribution.isNotBlank()) {
            QuoteAttribution(
                attribution = data.attribution,
                attributionImageUrl = data.attributionImageUrl,
                title = data.title,
            )

            Spacer(modifier = Modifier.size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quoteAttributionBottomSpace))
        }

        QuoteDivider()
    }
}

@Composable
private fun QuoteText(quote: String) {
    Text(
        text = quote,
        style = CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quoteTextStyle.style,
        color = CuentoPrinoTiaThemeAccessor.colorScheme.pullQuoteColorScheme.quoteTextColor,
    )
}

@Composable
private fun QuoteAttribution(attribution: String, attributionImageUrl: String, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The avatar and its end spacer appear only for a non-blank URL; otherwise the text starts
        // at the row's leading edge.
        if (attributionImageUrl.isNotBlank()) {
            CuentoImage(
                modifier = Modifier.size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.attributionImageSize).clip(CircleShape).testTag("image"),
                url = attributionImageUrl,
            )

            Spacer(modifier = Modifier.size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.attributionImageEndSpace))
        }

        // With attribution "Author" and title "Editor" the text reads "Author, Editor"; with a
        // blank title it is just "Author", with no trailing comma.
        Text(
            text = buildString {
                append(attribution)
                if (title.isNotBlank()) append(", $title")
            },
            style = CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.attributionTextStyle.style,
            color = CuentoPrinoTiaThemeAccessor.colorScheme.pullQuoteColorScheme.attributionTextColor,
        )
    }
}

/**
 * The caller's modifier comes first and the test tag is appended to it, so the weighted halves
 * passed in by QuoteTopDivider keep their weight.
 */
@Composable
private fun QuoteDivider(
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(
        modifier = modifier.testTag("divider"),
        thickness = CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.dividerThickness,
        color = CuentoPrinoTiaThemeAccessor.colorScheme.pullQuoteColorScheme.dividerColor,
    )
}

@Composable
private fun QuoteTopDivider() {
    // The full width lets the two weighted halves share whatever the icon and spacers leave. For
    // example, a 300 wide row with a 24 icon and two 8 spacers gives each half (300 − 40) / 2 =
    // 130.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same spacer is placed on both sides of the icon, so the icon stays exactly centred.
        val spacerModifier = Modifier.size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quoteTopDividerBetweenSpace)

        // Both divider halves share the same weighted modifier so they split the remaining width evenly.
        val dividerModifier = remember { Modifier.weight(1F) }

        QuoteDivider(modifier = dividerModifier)

        Spacer(modifier = spacerModifier)

        QuoteImage()

        Spacer(modifier = spacerModifier)

        QuoteDivider(modifier = dividerModifier)
    }
}

@Composable
private fun QuoteImage() {
    // A null contentDescription marks the icon as decorative for accessibility. The tint recolours
    // the drawable with quoteImageColor.
    Image(
        modifier = Modifier
            .size(CuentoPrinoTiaThemeAccessor.style.pullQuoteStyle.quoteImageSize)
            .testTag("image"),
        painter = painterResource(id = Drawables.quoteIcon),
        colorFilter = ColorFilter.tint(CuentoPrinoTiaThemeAccessor.colorScheme.pullQuoteColorScheme.quoteImageColor),
        contentDescription = null,
    )
}
