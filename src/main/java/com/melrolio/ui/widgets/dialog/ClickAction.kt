package com.melrolio.ui.widgets.dialog

import java.io.Serializable

/**
 * Observer to notify an event that the view has been clicked.
 */
fun interface ClickAction : Serializable {
    /**
     * To be called when the view is clicked.
     */
    fun onClick()
}
