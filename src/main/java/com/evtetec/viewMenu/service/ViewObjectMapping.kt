/*
 * Maps menu view options to check-box selection states, updates those states, and reads the
 * checked options back out. toSelectionStates wraps each option in a check box and each group in a
 * group of boxes, then applies any query parameters. All update functions go through
 * applyToSelections, which recomputes every box from a predicate, so a box that does not match
 * ends up unchecked. toAppliedViewOptions and toAppliedViewOptionLabels flatten groups by one
 * level, keep the checked boxes and sort them by query name. isViewOptionSelected builds on
 * toAppliedViewOptions.
 */
package com.evtetec.viewMenu.service

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.ViewOption
import com.evtetec.model.core.ViewOptionQueryParameter
import com.evtetec.model.core.ViewOptionSelectionState

/**
 * A match needs only the same value, not the same query name, so an applied option with an equal
 * value under another query name also counts.
 */
fun List<ViewOptionSelectionState>.isViewOptionSelected(viewOption: ViewOption.Option): Boolean {
    return toAppliedViewOptions().asSequence().flatMap {
        when (it) {
            is ViewOption.Option -> it.singleOrEmptySequence
            is ViewOption.Group -> it.options.asSequence()
        }
    }.any { it.value == viewOption.value }
}

fun List<ViewOptionSelectionState>.toAppliedViewOptionLabels(): List<String> {
    // Groups hold only check boxes, so flattening one level reaches every box; sortedBy is stable,
    // so boxes that share a query name keep their list order.
    return asSequence().flatMap {
        when (it) {
            is ViewOptionSelectionState.CheckBox -> it.singleOrEmptySequence
            is ViewOptionSelectionState.Group -> it.options.asSequence()
        }
    }.filter(ViewOptionSelectionState.CheckBox::checked)
        .sortedBy { it.option.queryName }
        .map { it.option.text }
        .toList()
}

/**
 * Same pipeline as toAppliedViewOptionLabels, but it returns the options rather than their text.
 */
fun List<ViewOptionSelectionState>.toAppliedViewOptions(): List<ViewOption> {
    return asSequence().flatMap {
        when (it) {
            is ViewOptionSelectionState.CheckBox -> it.singleOrEmptySequence
            is ViewOptionSelectionState.Group -> it.options.asSequence()
        }
    }.filter(ViewOptionSelectionState.CheckBox::checked)
        .sortedBy { it.option.queryName }
        .map(ViewOptionSelectionState.CheckBox::option)
        .toList()
}

/**
 * A group's title is always set to null here, and each of its options becomes its own check box.
 */
private fun ViewOption.toSelectionState(): ViewOptionSelectionState {
    return when (this) {
        is ViewOption.Option -> ViewOptionSelectionState.CheckBox(this)
        is ViewOption.Group -> ViewOptionSelectionState.Group(
            title = null,
            options = options.map { ViewOptionSelectionState.CheckBox(it) }
        )
    }
}

fun List<ViewOption>.toSelectionStates(appliedViewOptions: List<ViewOptionQueryParameter>): List<ViewOptionSelectionState> {
    return this.map(ViewOption::toSelectionState)
        .let {
            // With no parameters the states are returned as built, because applying an empty list
            // would set every box to false.
            if (appliedViewOptions.isNotEmpty()) {
                it.updateSelectionsFromQueryParams(appliedViewOptions)
            } else {
                it
            }
        }
}

/**
 * Apply a transformation to each current selection for single and grouped view option items. A check box
 * is copied only if its state changes; otherwise the original object is returned.
 */
private fun List<ViewOptionSelectionState>.applyToSelections(
    predicate: (ViewOptionSelectionState.CheckBox) -> Boolean
): List<ViewOptionSelectionState> {
    // The cast for groups holds because this function maps each CheckBox to a CheckBox.
    return this.map {
        when (it) {
            is ViewOptionSelectionState.CheckBox -> predicate(it).let { newState ->
                if (it.checked != newState) {
                    // A box is copied only when its state flips, so unchanged boxes keep the same
                    // object.
                    it.copy(checked = newState)
                } else {
                    it
                }
            }
            is ViewOptionSelectionState.Group -> it.copy(
                options = it.options.applyToSelections(predicate) as List<ViewOptionSelectionState.CheckBox>
            )
        }
    }
}

fun List<ViewOptionSelectionState>.updateSelectionsFromData(appliedViewOption: ViewOption): List<ViewOptionSelectionState> {
    return when (appliedViewOption) {
        is ViewOption.Option -> {
            // Every box is reset, so applying one check box unchecks all others. Matching needs
            // both query name and value.
            applyToSelections {
                it.option.queryName == appliedViewOption.queryName
                        && it.option.value == appliedViewOption.value
            }
        }
        is ViewOption.Group -> {
            // A group goes through the list overload, which matches by value only and ignores
            // query names.
            updateSelectionsFromData(appliedViewOption.options)
        }
    }
}

fun List<ViewOptionSelectionState>.updateSelectionsFromData(appliedViewOptions: List<ViewOption>): List<ViewOptionSelectionState> {
    // Only plain Options in the list count, and groups are skipped; an empty list unchecks every
    // box.
    return applyToSelections { currentState ->
        appliedViewOptions.any {
            it is ViewOption.Option && currentState.option.value == it.value
        }
    }
}

fun List<ViewOptionSelectionState>.updateSelectionsFromQueryParams(appliedViewOptions: List<ViewOptionQueryParameter>): List<ViewOptionSelectionState> {
    // For example, parameters with query name sort and value asc check only the box with that
    // exact pair, and all other boxes are unchecked.
    return applyToSelections {
        appliedViewOptions.any { appliedViewOption ->
            it.option.queryName == appliedViewOption.queryName &&
                    it.option.value == appliedViewOption.value
        }
    }
}
