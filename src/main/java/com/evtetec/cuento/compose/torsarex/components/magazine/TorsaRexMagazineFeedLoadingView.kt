/*
 * Draws a skeleton of the magazine feed while its content loads, using shimmer placeholders on a
 * theme-colored background. `render` first draws a 500dp hero box with four bars stacked at its
 * bottom, then calls `PrinoTiaLoadingView` for a section below it. That section has a title bar
 * and a horizontally scrolling row of card placeholders. Nothing here holds state apart from the
 * scroll position of that row.
 */
package com.evtetec.cuento.compose.torsarex.components.magazine

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.cards.compose.ui.ComposableContent

class TorsaRexMagazineFeedLayoutLoadingView : ComposableContent {
    @Composable
    override fun render(modifier: Modifier) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
                    .background(TorsaRexThemeAccessor.colorScheme.shimmerLoading.heroBackground)
            ) {
                // The caller's modifier is applied to this inner column, not to the outer one, so
                // it shapes only the stacked bars. `BottomCenter` pins them to the bottom of the
                // 500dp box.
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    torsaRexShimmerLoadingView(modifier = Modifier.width(110.dp).height(162.dp))
                    Spacer(modifier = Modifier.height(24.dp))
                    torsaRexShimmerLoadingView(modifier = Modifier.width(274.dp).height(32.dp))
                    Spacer(modifier = Modifier.height(24.dp))
                    torsaRexShimmerLoadingView(modifier = Modifier.width(260.dp).height(48.dp))
                    Spacer(modifier = Modifier.height(10.dp))
                    torsaRexShimmerLoadingView(modifier = Modifier.width(170.dp).height(20.dp))
                    // This trailing spacer keeps the last bar 42dp above the bottom edge of the
                    // box.
                    Spacer(modifier = Modifier.height(42.dp))
                }
            }
            PrinoTiaLoadingView()
        }
    }
}

@Composable
internal fun PrinoTiaLoadingView() {
    // Only start padding is set here, so the card row can run to the right screen edge.
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 22.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        torsaRexShimmerLoadingView(
            modifier = Modifier.width(170.dp).height(28.dp)
        )

        // The end padding comes after `horizontalScroll`, so it is part of the scrolled content.
        // Five cards make 5×224 + 4×18 + 20 = 1212dp, which is wider than most screens, so the row
        // scrolls and its last card stops 20dp from the edge.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            repeat(5) {
                torsaRexShimmerLoadingView(
                    modifier = Modifier.width(224.dp).height(265.dp)
                )
            }
        }
    }
}
