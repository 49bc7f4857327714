package com.evtetec.cuento.compose.components.topappbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Like the enter-always behavior, the app bar collapses as the content scrolls up and comes back
 * as soon as it scrolls down, but it never collapses below [collapsedHeight] pixels, so the
 * toolbar stays on screen while the header scrolls away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarDefaults.enterAlwaysCollapsedScrollBehavior(
    state: TopAppBarState,
    canScroll: () -> Boolean,
    collapsedHeight: Int,
    snapAnimationSpec: AnimationSpec<Float>?
): TopAppBarScrollBehavior = remember(state, canScroll, collapsedHeight, snapAnimationSpec) {
    EnterAlwaysCollapsedScrollBehavior(state, canScroll, collapsedHeight, snapAnimationSpec)
}

@OptIn(ExperimentalMaterial3Api::class)
private class EnterAlwaysCollapsedScrollBehavior(
    override val state: TopAppBarState,
    val canScroll: () -> Boolean,
    val collapsedHeight: Int,
    override val snapAnimationSpec: AnimationSpec<Float>?
) : TopAppBarScrollBehavior {
    override val isPinned: Boolean = false
    override val flingAnimationSpec: DecayAnimationSpec<Float>? = null

    // The lowest offset: the full collapse less the part that stays visible.
    private val minHeightOffset: Float
        get() = minOf(0f, state.heightOffsetLimit + collapsedHeight)

    override val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (!canScroll()) return Offset.Zero
            val previous = state.heightOffset
            state.heightOffset = (previous + available.y).coerceIn(minHeightOffset, 0f)
            return Offset(0f, state.heightOffset - previous)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (!canScroll()) return Offset.Zero
            state.contentOffset += consumed.y
            return Offset.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            val spec = snapAnimationSpec
            val offset = state.heightOffset
            // Settles a half-collapsed bar on the nearer end.
            if (spec != null && offset < 0f && offset > minHeightOffset) {
                val target = if (offset < minHeightOffset / 2) minHeightOffset else 0f
                AnimationState(initialValue = offset).animateTo(target, animationSpec = spec) {
                    state.heightOffset = value
                }
            }
            return Velocity.Zero
        }
    }
}
