/*
 * Closed set of menu results: a plain dismissal, or a dismissal that carries a ViewOption.Option.
 */
package com.evtetec.viewMenu.data

import com.evtetec.model.core.ViewOption

sealed class ViewOptionAction {
    object DismissAction : ViewOptionAction()
    data class ApplyViewOptionAndDismiss(val viewOption: ViewOption.Option) : ViewOptionAction()
}
