/*
 * Renders a Material 3 scaffold whose top bar, bottom bar and body are each built from the view,
 * view state, scrim state and dirty flags passed in at construction. The scroll behavior's nested
 * scroll connection is attached to the scaffold, so scrolling in the body drives the top app bar.
 * Calls arrive through invoke, which only delegates to renderScaffold.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.evtetec.cuento.compose.components.AppBarHeaderScrimState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState

internal class EntityLayoutComposeViewScaffoldContent(
    val scrollBehavior: TopAppBarScrollBehavior,
    val view: EntityLayoutComposeView,
    val viewState: EntityLayoutViewState,
    val collapsingAppBarScrimState: AppBarHeaderScrimState,
    val dirty: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderScaffold(composer, changed)
    }

    fun renderScaffold(composer: Composer, changed: Int) {
        // When the changed bits report no change and the composer is skipping, the whole group is
        // skipped and the previous output is kept.
        if (((changed and 0xb) == 2 && composer.skipping).not()) {
            // Trace start and end are paired under the same check, so an event is only recorded
            // while a trace is running.
            if (isTraceInProgress()) {
                traceEventStart(1868629599, changed, -1, "com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView.View.<anonymous> (EntityLayoutComposeView.kt:228)")
            }
            // Arguments are positional; the container color is transparent so whatever is drawn
            // behind the scaffold shows through, and the unused slots are passed as null or zero.
            Scaffold(
                Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                composableLambda(
                    composer,
                    1392208667,
                    true,
                    EntityLayoutComposeViewTopBar(view, viewState, scrollBehavior, collapsingAppBarScrimState, dirty),
                ) as (Composer, Int) -> Unit,
                composableLambda(
                    composer,
                    1257625978,
                    true,
                    EntityLayoutComposeViewBottomBar(view, dirty),
                ) as (Composer, Int) -> Unit,
                null,
                null,
                0,
                Color.Companion.Transparent,
                0L,
                null,
                composableLambda(
                    composer,
                    1178791024,
                    true,
                    EntityLayoutComposeViewScaffoldBody(view, viewState, dirty, collapsingAppBarScrimState),
                ) as (PaddingValues, Composer, Int) -> Unit,
                composer,
                806879664,
                440,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previous scaffold in place without re-running its top bar, bottom
            // bar or body lambdas.
            composer.skipToGroupEnd()
        }
    }
}
