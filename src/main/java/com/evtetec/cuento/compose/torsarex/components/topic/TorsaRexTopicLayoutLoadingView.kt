/*
 * Renders a loading layout for a topic: a blank full-width area 480 dp tall, with the shared topic
 * loading view stacked below it in a top-aligned column.
 */
package com.evtetec.cuento.compose.torsarex.components.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.prism.cards.compose.ui.ComposableContent

@Suppress("UNUSED")
class TorsaRexTopicLayoutLoadingView : ComposableContent {
    @Composable
    override fun render(modifier: Modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Blank fixed-height area above the loading content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(480.dp)
            )
            // Because it comes after the spacer, this content starts 480 dp below the top of the
            // column.
            TorsaRexTopicLoadingView()
        }
    }
}
