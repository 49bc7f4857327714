/*
 * Supports the compose feed view with a default loading view and mappers that turn filter, sort
 * and view menu events into feed actions. Each apply event becomes a LoadContent built from the
 * FeedConfiguration, where the event's own choice replaces that menu's current state. Dismissals
 * map to Reload, Start or Clear depending on the menu.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.prinotia.displayOptions.DisplayOptionDetail
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator
import com.evtetec.filterMenu.data.FilterMenuEvent
import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.model.core.DisplayOptionItem2
import com.evtetec.prism.cards.compose.ui.ComposableContent
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.viewMenu.data.ViewOptionAction
import com.evtetec.viewMenu.service.isViewOptionSelected
import com.evtetec.viewMenu.service.toAppliedViewOptions
import app.feed3.ContentState
import sorting.toSortOption
import java.util.concurrent.TimeUnit

/**
 * Ten minutes in milliseconds, which is 600,000.
 */
internal val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(10)

internal val pageSizeOptions = listOf(30, 60, 90, 100)

private val indicatorDelayMillis = TimeUnit.SECONDS.toMillis(10)

// Loading view that shows a centered progress indicator.
fun getDefaultLoadingView(): ComposableContent = ComposableContent { modifier ->
    RenderLoadingIndicator(
        contentAlignment = Alignment.Center,
        modifier = modifier
    )
}

/**
 * Wraps the progress indicator in a Box, so callers choose both its alignment and the modifier
 * applied to the container.
 */
@Composable
internal fun RenderLoadingIndicator(contentAlignment: Alignment, modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    ) {
        CuentoCircularProgressIndicator()
    }
}

/**
 * Builds one DisplayOptionDetail per vertical, each carrying that vertical's id and option plus
 * the item-level selectedDisplayOption and target; an empty verticals list gives an empty result.
 */
internal fun DisplayOptionItem2.toDisplayOptions() = verticals.map {
    DisplayOptionDetail(
        id = it.id,
        displayOption = it.displayOption,
        selectedDisplayOption = selectedDisplayOption,
        target = target
    )
}

/**
 * Apply takes filters from the event and keeps the sort and view options from the configuration,
 * so applying new filters under a current sort reloads with that sort unchanged; Dismiss returns
 * Reload.
 */
internal fun FilterMenuEvent.toFilterViewState(configuration: FeedConfiguration): PrinoTiaAction {
    return when (this) {
        is FilterMenuEvent.ApplyFiltersAndDismiss -> {
            PrinoTiaAction.LoadContent(
                layoutSection = configuration.layoutSection,
                filters = filters,
                sortOption = configuration.sortOptionsState.toSortOption(),
                viewOptions = configuration.viewOptionsState.toAppliedViewOptions(),
                scrollToTop = configuration.scrollToTopOnContentRefresh
            )
        }
        FilterMenuEvent.Dismiss -> PrinoTiaAction.Reload
    }
}

/**
 * Mirrors the filter mapping, with the event's sortOption replacing the configured sort, but a
 * dismissal maps to Start rather than Reload.
 */
internal fun SortMenuEvent.toSortViewState(configuration: FeedConfiguration): PrinoTiaAction {
    return when (this) {
        is SortMenuEvent.ApplySortOptionAndDismiss -> {
            PrinoTiaAction.LoadContent(
                layoutSection = configuration.layoutSection,
                filters = configuration.filterOptionsState.toAppliedFilters(),
                sortOption = sortOption,
                viewOptions = configuration.viewOptionsState.toAppliedViewOptions(),
                scrollToTop = configuration.scrollToTopOnContentRefresh
            )
        }
        SortMenuEvent.Dismiss -> PrinoTiaAction.Start
    }
}

/**
 * Only ApplyViewOptionAndDismiss can trigger a load; every other action yields Clear.
 */
internal fun ViewOptionAction.toViewViewState(configuration: FeedConfiguration): PrinoTiaAction {
    return when (this) {
        is ViewOptionAction.ApplyViewOptionAndDismiss -> {
            // Re-applying the option that is already selected produces Clear instead of a reload.
            if (configuration.viewOptionsState.isViewOptionSelected(viewOption)) {
                PrinoTiaAction.Clear
            } else {
                // The chosen option replaces the whole view option list rather than being added to
                // the options already applied.
                PrinoTiaAction.LoadContent(
                    layoutSection = configuration.layoutSection,
                    filters = configuration.filterOptionsState.toAppliedFilters(),
                    sortOption = configuration.sortOptionsState.toSortOption(),
                    viewOptions = listOf(viewOption),
                    scrollToTop = configuration.scrollToTopOnContentRefresh
                )
            }
        }
        else -> PrinoTiaAction.Clear
    }
}

/**
 * Every dismissal of the display option menu closes it.
 */
internal fun ContentState.toDisplayOptionViewState(@Suppress("UNUSED_PARAMETER") configuration: FeedConfiguration): PrinoTiaAction =
    PrinoTiaAction.Close
