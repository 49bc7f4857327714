/*
 * Renders a date component as one fixed text label, placed in the top-end corner of a box that
 * spans the full available width.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

class DateComponentBinder : ComponentBinder.StandardBinder<ComponentDetail.Standard.Date> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Date>,
    ) {
        // Filling the width is what lets the TopEnd alignment move the label to the trailing edge
        // instead of leaving it at its natural size on the leading side.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            Text("Prism Card - Date")
        }
    }
}
