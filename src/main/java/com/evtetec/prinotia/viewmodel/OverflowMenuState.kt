package com.evtetec.prinotia.viewmodel

import com.evtetec.prinotia.overflow.OverflowComponentDetail

sealed class OverflowMenuState {
    data object OverflowHidden : OverflowMenuState()

    data class OverflowVisible(
        val detailId: String,
        val overflowList: List<OverflowComponentDetail>
    ) : OverflowMenuState()

    /**
     * OverflowLoading and OverflowVisible both keep detailId, tying the menu to one component.
     */
    data class OverflowLoading(
        val detailId: String
    ) : OverflowMenuState()
}
