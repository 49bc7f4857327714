/*
 * Renders a Title component's text as one full-width line in the theme's title style and primary
 * text colour, tagged "title" so UI tests can find it.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

internal class TitleComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.Standard.Title> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.Title>) {
        // Only the text comes from componentData.detail; style and colour are read from the theme
        // accessor when this composes, so a title cannot override them.
        CuentoText(
            text = componentData.detail.text,
            style = CuentoPrinoTiaThemeAccessor.style.title.style,
            color = CuentoPrinoTiaThemeAccessor.colorScheme.primaryText,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("title")
        )
    }
}
