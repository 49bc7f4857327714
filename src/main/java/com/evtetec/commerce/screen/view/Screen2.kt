package com.evtetec.commerce.screen.view

import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import kotlinx.parcelize.Parcelize

/**
 * One screen of a commerce container, as FlowMapper builds it from a flow screen.
 */
@Parcelize
data class Screen2(
    val id: String,
    val items: List<BaseComponentDetail> = listOf(),
    val shouldUsePrismContainer: Boolean = false,
    val screenStyle: ScreenStyle = ScreenStyle.REGULAR,
    val showDismissButton: Boolean = false
) : Parcelable
