package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.components.inlineActionButton
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

@Composable
fun ImageTitleLogo(
    url: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
            .testTag("immersiveCardTitleLogo")
    ) {
        // The image gets the caller's modifier, not the padded one. Padding and the test tag stay
        // on the Row, and the image adds only its fixed 60dp height.
        CuentoImage(
            url = url,
            modifier = modifier
                .height(60.dp),
            ImageOptions(contentScale = ContentScale.Crop)
        )
    }
}

@Composable
fun ImmersiveHeadline(
    titleLogoUrl: String,
    headlineText: String,
    immersiveComponentStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme
) {
    // A non-blank logo URL takes precedence over the headline text. An empty or whitespace-only
    // URL falls back to the text.
    if (titleLogoUrl.isNotBlank()) {
        ImageTitleLogo(url = titleLogoUrl)
    } else {
        titleText(
            title = headlineText,
            style = immersiveComponentStyle.headlineStyle,
            textColor = immersiveComponentStyle.headlineTextColor,
            immersiveComponentColorScheme = immersiveCardColorScheme
        )
    }
}

@Composable
fun InlineButton(
    inlineActionData: InlineAction?,
    cardData: ComponentData<*>,
    actionHandler: (ComponentAction) -> Unit
) {
    val loc10Style = CuentoPrinoTiaThemeAccessor.theme.practicalTextStyles.loc10
    // The action is built only on click. It pairs the inline action's name and URL with this
    // card's data so the handler knows which card was tapped.
    inlineActionButton(
        inlineAction = inlineActionData,
        modifier = Modifier.testTag("immersiveCardInlineButton"),
        loc10Style,
        onClick = {
            actionHandler.invoke(
                ComponentAction(
                    ComponentAction.UrlAction(
                        inlineActionData?.action,
                        Uri.parse(inlineActionData?.url)
                    ),
                    cardData
                )
            )
        }
    )
}
