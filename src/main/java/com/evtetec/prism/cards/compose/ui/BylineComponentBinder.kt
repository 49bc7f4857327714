/*
 * Shows a byline as one full-width text, tagged "byline" for tests, in the theme's byline style
 * and color.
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

class BylineComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.Standard.Byline> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.Byline>) {
        // Shows the detail's override field as it is, with no fallback text, truncation or
        // formatting applied here. The style and color come only from the theme, so tags have no
        // effect on bylines.
        CuentoText(
            modifier = Modifier.fillMaxWidth().testTag("byline"),
            text = componentData.detail.`override`,
            style = CuentoPrinoTiaThemeAccessor.style.bylineStyle.content,
            color = CuentoPrinoTiaThemeAccessor.colorScheme.byline.content
        )
    }
}
