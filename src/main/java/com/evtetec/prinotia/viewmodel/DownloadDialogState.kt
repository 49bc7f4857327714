package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData

sealed class DownloadDialogState {
    data object DownloadDialogHidden : DownloadDialogState()
    /**
     * DownloadDialogVisible holds the component the dialog was opened for.
     */
    data class DownloadDialogVisible(val componentData: ComponentData<*>) : DownloadDialogState()
}
