/*
 * Draws a feed's action bar with Compose: a row of optional filter, sort and view-option icon
 * buttons, a flexible gap, then an optional text button and a display-option icon button, followed
 * by a divider and a line summarising the applied sort and view options. Each control shows only
 * when its slice of FeedConfiguration is non-empty or non-null, as decided by the has* predicates
 * at the end, which hasAnyContent also combines to decide the divider. No button changes state
 * itself; each tap hands a PrinoTiaAction to produceIntent, and the single enabled flag reaches
 * every button.
 */
package com.evtetec.prinotia.view.compose

import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.view.isNotBlankState
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import com.evtetec.prinotia.OverflowIcon
import com.evtetec.prinotia.PrinoTiaResourceIds
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.buttonBorder
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.FilterOption2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.viewMenu.service.toAppliedViewOptionLabels

import app.card2.ComponentAction

import sorting.toSortOption

/**
 * Entry point for the bar; the caller owns the configuration and handles every action sent back
 * through produceIntent.
 */
@Composable
internal fun ActionBar(
    configuration: FeedConfiguration,
    produceIntent: (PrinoTiaAction) -> Unit,
    enabled: Boolean = true
) {
    // Returning here composes nothing at all, so no buttons, divider or summary label appear.
    if (!configuration.layoutSectionModel.isNotBlankState()) return

    // Modifier is immutable, so each use below starts its own chain and the chains never
    // accumulate into one another.
    val modifier = Modifier

    // Only the vertical half of the theme padding goes on the Column, so the divider inside it
    // spans the full width while the Row and label add the horizontal half.
    Column(
        modifier = modifier
            .padding(
                top = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.padding.calculateTopPadding(),
                bottom = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.padding.calculateBottomPadding()
            )
            .testTag("actionBar")
    ) {
        // Start and end are resolved against the current layout direction, so in right-to-left
        // layouts the padding swaps sides with the content.
        Row(
            modifier = modifier
                .padding(
                    start = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.padding
                        .calculateStartPadding(LocalLayoutDirection.current),
                    end = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.padding
                        .calculateEndPadding(LocalLayoutDirection.current)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Call order fixes the on-screen order from the start edge: filters, sort, view
            // options.
            Filters(configuration, produceIntent, enabled)
            Sort(configuration, produceIntent, enabled)
            ViewOptions(configuration, produceIntent, enabled)

            // The weighted spacer takes all leftover width, pushing the two following items
            // against the end edge.
            Spacer(modifier = modifier.weight(1f))

            ActionBarItem(configuration, produceIntent, enabled)
            DisplayOptionItem(configuration, produceIntent, enabled)
        }
        // The divider appears only when at least one control in the row is shown.
        if (hasAnyContent(configuration)) {
            HorizontalDivider(modifier = modifier.testTag("actionBarDivider"), color = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.divider)
        }
        SortViewSelectedOptionLabel(configuration)
    }
}

/**
 * Sends PrinoTiaAction.Select when tapped.
 */
@Composable
private fun RowScope.Filters(
    configuration: FeedConfiguration,
    produceIntent: (PrinoTiaAction) -> Unit,
    enabled: Boolean
) {
    if (hasFilters(configuration)) {
        // Keyed on the filter list, so the recursive count reruns only when that list changes, not
        // on every recomposition.
        val selectedFilters = remember(configuration.filterOptionsState) {
            countSelectedFilters(configuration.filterOptionsState)
        }
        IconButton(
            icon = OverflowIcon.filter,
            title = if (selectedFilters == 0) {
                stringResource(PrinoTiaResourceIds.filters)
            } else {
                stringResource(PrinoTiaResourceIds.filtersCount, selectedFilters)
            },
            onClick = { produceIntent(PrinoTiaAction.Select) },
            enabled = enabled,
            modifier = Modifier.testTag("actionBarFilters")
        )
    }
}

/**
 * Shared by the filter, sort and view-option buttons: transparent container and border leave only
 * icon and text visible, and disabling swaps to the theme's disabled text colour.
 */
@Composable
private fun IconButton(
    icon: Int,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    CuentoButton(
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        buttonType = ButtonContent.IconTextContent(
            ImageVector.vectorResource(icon),
            StyledText(
                text = title,
                style = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.actionText
            )
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.enabled,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.disabled
        ),
        shape = ButtonDefaults.shape,
        border = buttonBorder(Color.Transparent),
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Sends PrinoTiaAction.Confirm when tapped.
 */
@Composable
private fun RowScope.Sort(
    configuration: FeedConfiguration,
    produceIntent: (PrinoTiaAction) -> Unit,
    enabled: Boolean
) {
    if (hasSortOptions(configuration)) {
        IconButton(
            icon = OverflowIcon.sort,
            title = stringResource(PrinoTiaResourceIds.sort),
            onClick = { produceIntent(PrinoTiaAction.Confirm) },
            enabled = enabled,
            modifier = Modifier.testTag("actionBarSort")
        )
    }
}

/**
 * Builds "sort, view" text from two optional parts: an empty sort title or an empty view-label
 * list becomes null and is dropped by listOfNotNull. Example: title "Newest" and labels ["Grid",
 * "Compact"] give the sortLabel string formatted with "Newest", then ", ", then the viewLabel
 * string formatted with "Grid, Compact".
 */
@Composable
private fun SortViewSelectedOptionLabel(configuration: FeedConfiguration) {
    val label = listOfNotNull(
        configuration.sortOptionsState.toSortOption()?.title?.ifEmpty { null }
            ?.let { stringResource(PrinoTiaResourceIds.sortLabel, it) },
        configuration.viewOptionsState.toAppliedViewOptionLabels().ifEmpty { null }
            ?.joinToString(", ") { it }
            ?.let { stringResource(PrinoTiaResourceIds.viewLabel, it) }
    ).joinToString(separator = ", ")

    // When both parts were dropped the joined string is empty and no Text is composed.
    if (label.isNotEmpty()) {
        Text(
            text = label,
            modifier = Modifier
                .padding(
                    start = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.padding
                        .calculateStartPadding(LocalLayoutDirection.current),
                    top = 14.dp,
                    end = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.padding
                        .calculateEndPadding(LocalLayoutDirection.current),
                    bottom = 14.dp
                )
                .testTag("actionBarSelectedItemsLabel"),
            color = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.enabled,
            style = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.selectedOptionsText
        )
    }
}

/**
 * Sends PrinoTiaAction.Hide when tapped.
 */
@Composable
private fun RowScope.ViewOptions(
    configuration: FeedConfiguration,
    produceIntent: (PrinoTiaAction) -> Unit,
    enabled: Boolean
) {
    if (hasViewOptions(configuration)) {
        IconButton(
            icon = OverflowIcon.viewOptions,
            title = stringResource(PrinoTiaResourceIds.viewOptions),
            onClick = { produceIntent(PrinoTiaAction.Hide) },
            enabled = enabled,
            modifier = Modifier.testTag("actionBarViewOptions")
        )
    }
}

/**
 * Text-only button showing the configured item label; tapping turns the item's url into a
 * navigation action.
 */
@Composable
private fun RowScope.ActionBarItem(
    configuration: FeedConfiguration,
    produceIntent: (PrinoTiaAction) -> Unit,
    enabled: Boolean
) {
    if (hasItemLabel(configuration)) {
        CuentoButton(
            modifier = Modifier.testTag("actionBarItem"),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.enabled,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.disabled
            ),
            shape = ButtonDefaults.shape,
            border = buttonBorder(Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            enabled = enabled,
            onClick = { produceIntent(buildNavigationIntent(configuration)) },
            buttonType = ButtonContent.TextContent(
                StyledText(
                    text = configuration.actionBarItem.label,
                    style = CuentoPrinoTiaThemeAccessor.style.actionBarStyle.actionText
                )
            )
        )
    }
}

/**
 * Icon-only button that sends PrinoTiaAction.Scroll when tapped.
 */
@Composable
private fun RowScope.DisplayOptionItem(
    configuration: FeedConfiguration,
    produceIntent: (PrinoTiaAction) -> Unit,
    enabled: Boolean
) {
    // This null check is what lets requireNotNull below pass; without it a missing
    // displayOptionItem would throw IllegalArgumentException during composition.
    if (hasDisplayOption(configuration)) {
        CuentoButton(
            modifier = Modifier.testTag("actionBarDisplayOptionItem"),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.enabled,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = CuentoPrinoTiaThemeAccessor.colorScheme.actionBar.text.disabled
            ),
            shape = ButtonDefaults.shape,
            border = buttonBorder(Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            enabled = enabled,
            onClick = { produceIntent(PrinoTiaAction.Scroll) },
            buttonType = ButtonContent.IconContent(
                icon = ImageVector.vectorResource(
                    requireNotNull(configuration.displayOptionItem).icon
                )
            )
        )
    }
}

/**
 * True when any of the five row controls would render; used only to decide the divider.
 */
private fun hasAnyContent(configuration: FeedConfiguration) =
    hasFilters(configuration) ||
        hasSortOptions(configuration) ||
        hasViewOptions(configuration) ||
        hasItemLabel(configuration) ||
        hasDisplayOption(configuration)

private fun hasFilters(configuration: FeedConfiguration): Boolean =
    configuration.filterOptionsState.isNotEmpty()

private fun hasSortOptions(configuration: FeedConfiguration): Boolean =
    configuration.sortOptionsState.isNotEmpty()

private fun hasViewOptions(configuration: FeedConfiguration): Boolean =
    configuration.viewOptionsState.isNotEmpty()

/**
 * Only the label's emptiness decides visibility; the url is not checked here.
 */
private fun hasItemLabel(configuration: FeedConfiguration): Boolean =
    configuration.actionBarItem.label.isNotEmpty()

private fun hasDisplayOption(configuration: FeedConfiguration): Boolean =
    configuration.displayOptionItem != null

// Counts selected filters, descending into filter groups.
private fun countSelectedFilters(filterOptionsState: List<FilterOption2>): Int =
    filterOptionsState.sumOf {
        // As an expression with no else branch, this when compiles only while these four cases
        // cover every FilterOption2 subtype. A group adds nothing for itself, only its children:
        // [selected CheckBox, Group[selected CheckBox, unselected DateRange], selected YearRange]
        // counts 1 + 1 + 0 + 1 = 3, and an empty list gives 0.
        when (it) {
            is FilterOption2.CheckBox -> if (it.selected) 1 else 0
            is FilterOption2.DateRange -> if (it.selected) 1 else 0
            is FilterOption2.YearRange -> if (it.selected) 1 else 0
            is FilterOption2.Group -> countSelectedFilters(it.options)
        }
    }

/**
 * Wraps the action bar item's url into a Navigate action for produceIntent.
 */
private fun buildNavigationIntent(configuration: FeedConfiguration): PrinoTiaAction {
    // Uri.parse does not validate its input, so a malformed url still yields a Uri rather than
    // failing here.
    val deeplinkUri = Uri.parse(configuration.actionBarItem.url)
    // The component data holds a Title built from two empty strings; only the uri is taken from
    // the configuration.
    val data = ComponentAction(
        uri = deeplinkUri,
        componentData = ComponentData.StandardData(ComponentDetail.Standard.Title("", ""))
    )
    return PrinoTiaAction.Navigate(data)
}
