/*
 * Draws a loading placeholder for a topic list: a rounded background column with a 48dp top gap,
 * then five identical rounded cards, each holding a square shimmer block beside a column of three
 * shimmer bars. Card and outer background colors come from the theme's shimmerLoading scheme,
 * while each shimmer shape is drawn by torsaRexShimmerLoadingView.
 */
package com.evtetec.cuento.compose.torsarex.components.topic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor

@Composable
internal fun TorsaRexTopicLoadingView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = TorsaRexThemeAccessor.colorScheme.shimmerLoading.viewBackground,
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        Spacer(modifier = Modifier.height(48.dp))

        // The count of five is fixed and does not depend on any data, so the placeholder height
        // never varies.
        repeat(5) {
            // Padding comes before background in the chain, so the card color is drawn inside the
            // padded area and the 16dp top padding shows as a gap between cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 19.dp,
                        top = 16.dp,
                        end = 23.dp,
                    )
                    .background(
                        color = TorsaRexThemeAccessor.colorScheme.shimmerLoading.cardBackground,
                        shape = RoundedCornerShape(5.dp)
                    )
            ) {
                // Content is called inside the Row, so its square block and bar column sit side by
                // side.
                Content()
            }
        }
    }
}

@Composable
private fun Content() {
    // The 127dp square sets the card height, since the bar column needs only 19 + 17 × 3 + 11 × 2
    // = 92dp.
    torsaRexShimmerLoadingView(
        Modifier
            .width(127.dp)
            .height(127.dp)
    )
    Column(
        modifier = Modifier
            .padding(
                start = 25.dp,
                top = 19.dp,
                end = 19.dp,
            )
    ) {
        // Bar widths shrink from 162dp to 135dp to 77dp, separated by 11dp gaps.
        torsaRexShimmerLoadingView(
            Modifier
                .width(162.dp)
                .height(17.dp)
        )
        Spacer(modifier = Modifier.height(11.dp))
        torsaRexShimmerLoadingView(
            Modifier
                .width(135.dp)
                .height(17.dp)
        )
        Spacer(modifier = Modifier.height(11.dp))
        torsaRexShimmerLoadingView(
            Modifier
                .width(77.dp)
                .height(17.dp)
        )
    }
}
