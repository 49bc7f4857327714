package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData

sealed class DownloadDialogState {
    data object Hidden : DownloadDialogState()
    /**
     * Visible holds the component the dialog was opened for.
     */
    data class Visible(val componentData: ComponentData<*>) : DownloadDialogState()
}
