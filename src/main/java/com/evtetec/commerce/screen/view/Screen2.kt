package com.evtetec.commerce.screen.view

import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import kotlinx.parcelize.Parcelize

/**
 * One screen of a commerce container, as FlowMapper builds it from a flow screen; pageName is the
 * name its analytics report.
 */
@Parcelize
data class Screen2(
    val id: String,
    val items: List<BaseComponentDetail> = listOf(),
    val shouldUsePrismContainer: Boolean = false,
    val screenStyle: ScreenStyle = ScreenStyle.REGULAR,
    val showDismissButton: Boolean = false,
    val pageName: String = ""
) : Parcelable
