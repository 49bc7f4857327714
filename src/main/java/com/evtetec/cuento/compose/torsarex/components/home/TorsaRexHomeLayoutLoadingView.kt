/*
 * Draws a placeholder for the home layout while content loads. It shows a fixed-height tinted
 * header with shimmer bars stacked at its bottom, and then the shared home body placeholder below
 * it. The caller's modifier is applied only to the inner column of header bars, not to the outer
 * column.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.cards.compose.ui.ComposableContent

class TorsaRexHomeLayoutLoadingView : ComposableContent {
    @Composable
    override fun render(modifier: Modifier) {
        Column {
            // Shady Header
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(535.dp)
                .background(TorsaRexThemeAccessor.colorScheme.shimmerLoading.heroBackground)) {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    torsaRexShimmerLoadingView(
                        Modifier
                            .width(100.dp)
                            .height(16.dp))
                    Spacer(Modifier.height(16.dp))

                    torsaRexShimmerLoadingView(
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    )
                    Spacer(Modifier.height(10.dp))

                    // Horizontal padding comes after the height, so it narrows the space given to
                    // the shimmer by 26dp on each side without changing its 28dp height. The next
                    // bar is inset by 56dp on each side.
                    torsaRexShimmerLoadingView(
                        Modifier
                            .fillMaxWidth()
                            .height(28.dp)
                            .padding(start = 26.dp, end = 26.dp),
                    )
                    Spacer(Modifier.height(24.dp))

                    torsaRexShimmerLoadingView(
                        Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(start = 56.dp, end = 56.dp),
                    )
                    Spacer(Modifier.height(32.dp))
                }
            }

            // The body placeholder follows the header inside the same column, so it starts right
            // below the 535dp header.
            torsaRexHomeLoadingView()
        }
    }
}
