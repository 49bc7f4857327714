package com.melrolio.ui.widgets.dialog

import java.io.Serializable

/**
 * Observer to notify an event that the checkbox has been checked/unchecked.
 */
fun interface CheckAction : Serializable {
    /**
     * To be called when the checkbox is checked/unchecked.
     *
     * @param isChecked whether checkbox is checked or not
     */
    fun onChecked(isChecked: Boolean)
}
