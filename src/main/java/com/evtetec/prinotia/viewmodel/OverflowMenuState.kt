package com.evtetec.prinotia.viewmodel

import com.evtetec.prinotia.overflow.OverflowComponentDetail

sealed class OverflowMenuState {
    data object Hidden : OverflowMenuState()

    data class Visible(
        val detailId: String,
        val overflowList: List<OverflowComponentDetail>
    ) : OverflowMenuState()

    /**
     * Loading and Visible both keep detailId, tying the menu to one component.
     */
    data class Loading(
        val detailId: String
    ) : OverflowMenuState()
}
