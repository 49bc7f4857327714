/*
 * Draws a shimmer skeleton of the library feed while its content loads. The loading view reads the
 * window width class once and passes the compact flag down. That flag sets the top padding, the
 * title bar heights, the gap under the title, and which card layout fills each row. The title and
 * the cards emit sibling placeholders inside Rows owned by their callers, so the blocks sit side
 * by side. The tab-row skeleton emits three fixed blocks with no container, so its caller's layout
 * decides how they are arranged.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView as LoadingPlaceholder
import com.evtetec.cuento.compose.theme.LocalViewportType as LocalCuentoWindowSize

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/** Skeleton of the library feed, shown while its content is loading. */
@Composable
internal fun showPrinoTiaLoadingView() {
    // Only the Compact width class counts as compact, so Medium and Expanded windows both get the
    // regular layout.
    val isCompact = LocalCuentoWindowSize.current.widthSizeClass == WindowWidthSizeClass.Compact
    val horizontalPadding = 20.dp
    val modifier = Modifier.padding(
        start = horizontalPadding,
        top = 22.dp.takeIf {
            isCompact
        } ?: 30.dp,
        end = horizontalPadding,
    ).fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val modifier1 = Modifier
        Title(compact = isCompact)
        Spacer(modifier = modifier1.height(32.dp.takeIf {
            isCompact
        } ?: 40.dp)
        )
        // The row count is fixed at eight, and each row adds 27dp of top padding.
        repeat(8) {
            Row(
                modifier = modifier1.fillMaxWidth().padding(top = 27.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The card helpers emit a square followed by a text column, and this Row places
                // them next to each other.
                if (isCompact) {
                    CompactCard()
                } else {
                    RegularCard()
                }
            }
        }
    }

}

@Composable
private fun Title(
    compact: Boolean
) {
    // The title bars are 13dp tall in compact windows and 18dp tall otherwise.
    val height = 13.dp.takeIf {
        compact
    } ?: 18.dp
    val modifier = Modifier
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val modifier1 = Modifier
        LoadingPlaceholder(
            modifier = modifier1.width(142.dp).height(height),
        )
        val modifier2 = Modifier
        // weight comes from the surrounding RowScope, so this Spacer takes all the leftover width
        // and pushes the 70dp bar to the right edge.
        Spacer(modifier = modifier2.weight(1f))
        LoadingPlaceholder(
            modifier = modifier1.width(70.dp).height(height),
        )
    }
}

/**
 * The three 64dp blocks and their spacers are emitted straight into whatever layout calls this
 * function.
 */
@Composable
internal fun showTabRow() {
    val modifier = Modifier
    Spacer(modifier = modifier.width(21.dp))
    LoadingPlaceholder(
        modifier = modifier.width(64.dp).height(16.dp),
    )
    Spacer(modifier = modifier.width(19.dp))
    LoadingPlaceholder(
        modifier = modifier.width(64.dp).height(16.dp),
    )
    Spacer(modifier = modifier.width(19.dp))
    LoadingPlaceholder(
        modifier = modifier.width(64.dp).height(16.dp),
    )
}

@Composable
private fun RegularCard() {
    LoadingPlaceholder(
        modifier = Modifier.size(128.dp),
    )
    Column(
        modifier = Modifier.padding(
            start = 18.dp,
            top = 30.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both text bars have fixed widths here, unlike the compact card, whose first bar
        // stretches.
        LoadingPlaceholder(
            modifier = Modifier.width(454.dp).height(28.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        LoadingPlaceholder(
            modifier = Modifier.width(182.dp).height(28.dp)
        )
    }
}

@Composable
private fun CompactCard() {
    LoadingPlaceholder(
        modifier = Modifier.size(104.dp),
    )
    Column(
        modifier = Modifier.padding(
            start = 13.dp,
            top = 9.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inside the parent Row, this bar fills the width left after the 104dp square and the 13dp
        // start padding.
        LoadingPlaceholder(
            modifier = Modifier.fillMaxWidth().height(17.dp)
        )
        Spacer(modifier = Modifier.height(11.dp))
        LoadingPlaceholder(
            modifier = Modifier.width(183.dp).height(17.dp)
        )
        Spacer(modifier = Modifier.height(11.dp))
        LoadingPlaceholder(
            modifier = Modifier.width(105.dp).height(17.dp)
        )
    }
}
