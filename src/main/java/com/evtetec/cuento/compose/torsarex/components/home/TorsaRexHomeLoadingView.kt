/*
 * Draws the home body placeholder: one full-width 496dp shimmer block, inset 20dp at the sides and
 * 24dp from the top, standing in for the first content group.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView

@Composable
internal fun torsaRexHomeLoadingView() {
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 24.dp, end = 20.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // First Group
        torsaRexShimmerLoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(496.dp)
        )
    }
}
