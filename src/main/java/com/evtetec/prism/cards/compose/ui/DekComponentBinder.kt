/*
 * Renders a dek component as one full-width text taken from its detail, styled with the theme
 * accessor's label style and colored with the dek content color of the theme's color scheme.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

class DekComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.Standard.Dek> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Dek>,
    ) {
        val text = componentData.detail.text
        // The chained style lookups are kept exactly as the theme accessor exposes them, so the
        // text follows any theme change made there.
        val style = CuentoPrinoTiaThemeAccessor.style.labelStyle.style.style
        // Any UI test that finds this text by the "summary" tag stops matching if the tag string
        // changes.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("summary"),
            color = CuentoPrinoTiaThemeAccessor.colorScheme.dek.content,
            style = style
        )
    }
}
