package com.evtetec.viewMenu.data

import com.evtetec.model.core.ViewOptionSelectionState

/**
 * A tap on a view option row, carrying the check box shown in that row.
 */
data class ViewTapAction(val data: ViewOptionSelectionState.CheckBox)
