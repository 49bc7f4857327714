/*
 * Holds three fixed composable lambdas that draw grey blocks for a loading home screen. Each
 * lambda is a stack of LoadingPlaceholder shapes separated by Spacers. The first two are plain
 * composables, and the third runs in a lazy list item scope and delegates to LoadingHeader.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.torsarex.components.common.LoadingPlaceholder

internal object `ComposableSingletons$TorsaRexHomeLoadingViewKt` {
    /**
     * Draws a 100dp label, a full-width 40dp bar, then two full-width bars that pass 26dp and 56dp
     * side padding after their size modifiers, ending with a 32dp gap.
     */
    val headerPlaceholder: @Composable () -> Unit = {
        LoadingPlaceholder(
            Modifier.width(100.dp).height(16.dp)
        )
        Spacer(Modifier.height(16.dp))
        LoadingPlaceholder(Modifier.fillMaxWidth().height(40.dp))
        Spacer(Modifier.height(10.dp))
        LoadingPlaceholder(
            Modifier.fillMaxWidth().height(28.dp).padding(
                start = 26.dp, end = 26.dp
            )
        )
        Spacer(Modifier.height(24.dp))
        LoadingPlaceholder(
            Modifier.fillMaxWidth().height(48.dp).padding(
                start = 56.dp, end = 56.dp
            )
        )
        Spacer(Modifier.height(32.dp))
    }
    /**
     * Uses fixed widths of 540, 366 and 298dp instead of fillMaxWidth, with taller blocks and
     * wider gaps than headerPlaceholder.
     */
    val largeHeaderPlaceholder: @Composable () -> Unit = {
        LoadingPlaceholder(
            Modifier.width(540.dp).height(48.dp)
        )
        Spacer(Modifier.height(12.dp))
        LoadingPlaceholder(Modifier.width(366.dp).height(48.dp))
        Spacer(Modifier.height(42.dp))
        LoadingPlaceholder(Modifier.width(298.dp).height(72.dp))
        Spacer(Modifier.height(48.dp))
    }
    /**
     * Its LazyItemScope receiver means it can only be used as lazy list item content; it adds the
     * same 32dp trailing gap as headerPlaceholder.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        LoadingHeader()
        Spacer(Modifier.height(32.dp))
    }
}
