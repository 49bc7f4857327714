/*
 * Turns a SaveProgress action into a fixed progress value, adding one to the page and attaching
 * the panel number only when one exists.
 */
package com.evtetec.fennodex.viewmodel

import com.evtetec.fennodex.view.FennoDexAction
import com.evtetec.model.core.ProgressValue

internal fun FennoDexAction.SaveProgress.toPageState(): ProgressValue.Fixed {
    return buildPageState(this)
}

/**
 * For example, with currentPage 4, panel 2 and 10 pages the result is Fixed(Pair(5, 2), 10). With
 * a null panel it is Fixed(5, 10).
 */
private fun buildPageState(saveProgress: FennoDexAction.SaveProgress): ProgressValue.Fixed {
    return saveProgress.currentPanelNumber?.let { panelNumber ->
        ProgressValue.Fixed(
            Pair(
                saveProgress.currentPage + 1,
                panelNumber.toInt()
            ),
            saveProgress.numberOfPages,
        )
    } ?: ProgressValue.Fixed(
        saveProgress.currentPage + 1,
        saveProgress.numberOfPages,
    )
}
