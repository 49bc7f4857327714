/*
 * Draws a shimmer skeleton of a feed: a title and a tall banner, then a second title and a grid of
 * tiles. The private title and gridRow helpers build the pieces, and feedLoadingView stacks them
 * with fixed spacers.
 */
package com.evtetec.cuento.compose.torsarex.components.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView

@Composable
internal fun feedLoadingView(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        title()
        Spacer(modifier = Modifier.height(16.dp))
        torsaRexShimmerLoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(166.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        title()
        Spacer(modifier = Modifier.height(16.dp))
        // Two full rows of two tiles, each row followed by a 16dp gap.
        repeat(2) {
            gridRow()
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The last row holds one tile in half the width. The 8dp end padding removes half of the
        // 16dp gap, so the tile matches a left-column tile: for a row width W, W/2 − 8 = (W −
        // 16)/2.
        gridRow(
            columnWeight = 0.5f,
            paddingEnd = 8.dp,
            itemsPerRow = 1,
        )
    }
}

@Composable
private fun title() {
    torsaRexShimmerLoadingView(
        modifier = Modifier
            .width(170.dp)
            .height(28.dp)
    )
}

/**
 * columnWeight is the fraction of the parent width the row fills. itemsPerRow tiles share the rest
 * evenly after padding and gaps.
 */
@Composable
private fun gridRow(
    columnWeight: Float = 1f,
    paddingEnd: Dp = 0.dp,
    itemsPerRow: Int = 2,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(columnWeight)
            .padding(
                end = paddingEnd
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // With weight(1f), two tiles in a 360dp row get (360 − 16)/2 = 172dp each.
        repeat(itemsPerRow) {
            torsaRexShimmerLoadingView(
                modifier = Modifier
                    .weight(1f)
                    .height(106.dp)
            )
        }
    }
}
