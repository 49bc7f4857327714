package com.evtetec.cuento.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import kotlin.math.max

/**
 * Lays out the navigation icon, the horizontally centered title and the actions. The layout is
 * [layoutHeight] tall while its children are measured up to [fullHeight], so they stay aligned
 * to the bottom edge of the layout while it shrinks.
 */
@Composable
private fun CollapsingToolbar(
    modifier: Modifier,
    layoutHeight: Int,
    fullHeight: Int = layoutHeight,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    // All three slot boxes are always emitted, so the layoutId lookups below always find a match.
    Layout(
        content = {
            Box(
                Modifier
                    .layoutId("navigationIcon")
                    .testTag("collapsingToolbarBackNavigation")
                    .padding(start = toolbarPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                navigationIcon()
            }
            Box(
                Modifier
                    .layoutId("title")
                    .testTag("collapsingToolbarTitle")
                    .padding(horizontal = toolbarPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                title()
            }
            Box(
                Modifier
                    .layoutId("actionIcons")
                    .testTag("collapsingToolbarActions")
                    .padding(end = toolbarPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                actions()
            }
        },
        modifier = modifier,
    ) { measurables, constraints ->

        val navigationIconPlaceable = measurables.first { it.layoutId == "navigationIcon" }
            .measure(
                constraints.copy(
                    minWidth = 0,
                    maxHeight = fullHeight,
                )
            )
        val actionIconsPlaceable = measurables.first { it.layoutId == "actionIcons" }
            .measure(
                constraints.copy(
                    minWidth = 0,
                    maxHeight = fullHeight,
                )
            )

        val trailingWidth = max(navigationIconPlaceable.width, actionIconsPlaceable.width)
        // An unbounded width is passed through as is, because subtracting from
        // Constraints.Infinity would give a huge but finite bound.
        val titleConstraintMaxWidth = if (constraints.maxWidth == Constraints.Infinity) {
            constraints.maxWidth
        } else {
            (constraints.maxWidth - (trailingWidth * 2)).coerceAtLeast(0)
        }

        val titlePlaceable = measurables.first { it.layoutId == "title" }
            .measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = titleConstraintMaxWidth,
                    maxHeight = fullHeight,
                )
            )

        val width = constraints.maxWidth

        layout(width, layoutHeight) {
            val toolbarHeight = 0  // lock position to top of the screen
            // With toolbarHeight at 0 this is layoutHeight - fullHeight, which goes negative as
            // the bar shrinks, so children sit above the top edge and keep their bottoms on the
            // layout's bottom edge. With fullHeight 56 and layoutHeight 20 they are placed at y =
            // -36.
            val topVerticalPlacement = layoutHeight + toolbarHeight - fullHeight

            val titleHeight = topVerticalPlacement
            val actionIconsPosition = topVerticalPlacement

            navigationIconPlaceable.placeRelative(0, actionIconsPosition)

            // title horizontal centering
            val titleXPlacement = (width - titlePlaceable.width) / 2

            titlePlaceable.placeRelative(titleXPlacement, titleHeight)

            actionIconsPlaceable.placeRelative(width - actionIconsPlaceable.width, actionIconsPosition)
        }
    }
}

/**
 * This padding is applied inside each slot box, so it is included in the measured slot widths used
 * for centering.
 */
private val toolbarPadding: Dp = 4.dp

/**
 * Works like an AppBar but also shows the header behind the toolbar. The composable will display
 * the header, title, navigation icon and actions content but it is up to the caller to display
 * the body content directly afterwards.
 */
@Composable
fun CuentoCollapsingAppBar(
    toolbarHeight: Int,
    modifier: Modifier = Modifier,
    headerView: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    scrollBehavior: TopAppBarScrollBehavior,
    collapseMode: CuentoCollapsingAppBarCollapseMode = CuentoCollapsingAppBarCollapseMode.PARALLAX,
    backgroundColor: Color = Color.Unspecified,
    shadowElevation: Dp = 0.dp,
    dragEnabled: Boolean = true,
    headerScrimState: AppBarHeaderScrimState = rememberAppBarHeaderScrimState(),
    showScrim: Boolean = true,
) {
    // don't show if the child views are missing
    if (!hasHeaderView(headerView) &&
        !hasToolbarContent(title, navigationIcon, actions)
    ) {
        // Nothing is composed at all, not even the Surface, when there is neither a header nor
        // toolbar content.
        return
    }

    // Drag deltas are added straight to heightOffset, so dragging up with a negative delta
    // collapses the bar.
    val addModifiers =
        if (dragEnabled) Modifier.draggable(
            rememberDraggableState(onDelta = {
                scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset + it
            }),
            Orientation.Vertical
        ) else Modifier
    Surface(
        modifier = modifier.then(addModifiers).onSizeChanged {
            // the app bar can collapse by its own measured height
            if (scrollBehavior.state.heightOffsetLimit == 0f) {
                // The limit is set only while it is still 0, so later size changes leave it as it
                // is.
                scrollBehavior.state.heightOffsetLimit = -it.height.toFloat()
            }
        },
        color = backgroundColor,
        shadowElevation = shadowElevation
    ) {
        Box {
            // remaining visible height of the header, unlimited until the collapse limit is known
            val visibleHeight = if (scrollBehavior.state.heightOffsetLimit == 0f) {
                // Before the first size change this keeps the scrim off and the toolbar at its
                // full height.
                Int.MAX_VALUE
            } else {
                // The header height still left before the collapse limit. With a limit of -300, an
                // offset of 0 gives 300 and an offset of -250 gives 50. With toolbarHeight 56, the
                // scrim turns on below 56 * 1.33 = 74.48.
                abs((scrollBehavior.state.heightOffsetLimit - scrollBehavior.state.heightOffset).toInt())
            }
            // show the scrim once the collapsing header gets close to the toolbar.
            val scrimState =
                if (showScrim && hasToolbarContent(
                        title,
                        navigationIcon,
                        actions
                    ) && visibleHeight < toolbarHeight * 1.33f
                ) CuentoCollapsingAppBarHeaderScrimState.SCRIM_ON
                else CuentoCollapsingAppBarHeaderScrimState.SCRIM_OFF
            // Written only when it changes: the state counts every write as a change, so a write on
            // each composition would recompose its readers (this one too) on every frame.
            if (headerScrimState.state != scrimState) headerScrimState.state = scrimState
            val scrimOn = headerScrimState.state == CuentoCollapsingAppBarHeaderScrimState.SCRIM_ON

            if (hasHeaderView(headerView)) {
                // The disabled vertical scroll lets the header measure at its full height. The
                // reduce modifier then shrinks the reported height by the collapse offset, and
                // clipToBounds cuts off what no longer fits. When toolbar content exists,
                // toolbarHeight is passed as minHeightOffset, otherwise 0.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState(), enabled = false)
                        .reduceHeightByTopBarCollapseOffset(
                            scrollBehavior = scrollBehavior,
                            collapseMode = collapseMode,
                            minHeightOffset = if (hasToolbarContent(title, navigationIcon, actions)) toolbarHeight else 0
                        )
                        .windowInsetsPadding(windowInsets)
                        .clipToBounds()
                        .testTag("collapsingToolbarHeader"),
                    contentAlignment = Alignment.Center
                ) {
                    // This is guarded by hasHeaderView, so the check never fails here.
                    requireNotNull(headerView)()
                    if (scrimOn) {
                        // matchParentSize covers the header without changing the size of the box.
                        Box(Modifier.matchParentSize().background(backgroundColor))
                    }
                }
            }
            if (hasToolbarContent(title, navigationIcon, actions)) {
                // Once the visible header drops below toolbarHeight the toolbar shrinks with it,
                // while its children are still measured at toolbarHeight.
                CollapsingToolbar(
                    modifier = Modifier,
                    layoutHeight = if (visibleHeight < toolbarHeight) visibleHeight else toolbarHeight,
                    fullHeight = toolbarHeight,
                    // the title is only shown while the scrim is on
                    title = (if (scrimOn) title else null) ?: {},
                    navigationIcon = navigationIcon ?: {},
                    actions = if (actions != null) {
                        {
                            // The Row supplies the RowScope that actions needs and packs the
                            // actions toward the end.
                            Row(
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                actions()
                            }
                        }
                    } else {
                        {}
                    },
                )
            }
        }
    }
}

/**
 * Don't show CollapsingToolbarHeader if there isn't any header view
 */
private fun hasHeaderView(headerView: (@Composable (() -> Unit))?) = headerView != null

/**
 * Don't show CollapsingToolbar if there isn't any navigation icon, title, or actions.
 */
private fun hasToolbarContent(
    title: (@Composable (() -> Unit))?,
    navigationIcon: (@Composable (() -> Unit))?,
    actions: (@Composable (RowScope.() -> Unit))?
) =
    title != null || navigationIcon != null || actions != null

/**
 * Reduces the height of any child element on this point in the order of the modifier it's
 * placed rather than pushing down siblings like layout() does. This effectively makes
 * the elements start becoming cut off by the parent clipper. The reduced height is determined
 * by the scrollBehavior height offset (negative number) which is determined by a nested
 * scroll view.
 */
private fun Modifier.reduceHeightByTopBarCollapseOffset(
    scrollBehavior: TopAppBarScrollBehavior,
    collapseMode: CuentoCollapsingAppBarCollapseMode,
    minHeightOffset: Int,
) = this then ReduceHeightByTopBarCollapseOffsetModifier(
    scrollBehavior = scrollBehavior,
    collapseMode = collapseMode,
    minHeightOffset = minHeightOffset
) {
    name = "reduceHeightByTopBarCollapseOffsetModifier"
}

@Composable
fun rememberAppBarHeaderScrimState(): AppBarHeaderScrimState {
    // The Saver lets the scrim state survive activity recreation.
    return rememberSaveable(saver = AppBarHeaderScrimState.Saver) {
        AppBarHeaderScrimState()
    }
}
