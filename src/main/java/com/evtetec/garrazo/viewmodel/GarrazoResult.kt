package com.evtetec.garrazo.viewmodel

import android.net.Uri
import com.evtetec.model.core.NavigationTarget
import com.evtetec.mvi.MviResult

sealed class GarrazoResult : MviResult {

    /**
     * Emitted in place of an error after a failed fetch.
     */
    object LoadError : GarrazoResult()

    /**
     * Load the data source
     * @param dataSource where the data comes from
     * @param title optional card title
     */
    data class Initialize(
        val dataSource: NavigationTarget,
        val title: String?
    ) : GarrazoResult()

    /**
     * Always emitted before a fetch result arrives.
     */
    object Loading : GarrazoResult()

    data class Navigate(val url: Uri) : GarrazoResult()

    object Close : GarrazoResult()
}
