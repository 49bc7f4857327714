/*
 * Renders a browse-layout loading placeholder: a full-width 48dp shimmer bar sits above the feed
 * skeleton drawn by feedLoadingView, inside a column padded on the start, top and end. It holds no
 * state, so every render draws the same fixed shapes.
 */
package com.evtetec.cuento.compose.torsarex.components.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView
import com.evtetec.prism.cards.compose.ui.ComposableContent

class TorsaRexBrowseLayoutLoadingView(

) : ComposableContent {

    @Composable
    override fun render(
        modifier: Modifier,
    ) {
        // No bottom padding is set, so the feed skeleton reaches the column's bottom edge.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            torsaRexShimmerLoadingView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            )

            // A fresh Modifier is used, so the caller's modifier applies only to the outer column.
            // The 36dp top padding separates the feed from the bar.
            feedLoadingView(
                modifier = Modifier
                    .padding(top = 36.dp)
            )

        }
    }
}
