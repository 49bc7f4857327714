/*
 * Tells whether a view option is selected. It is true when any selected parameter has the same
 * query name and value, and false when the list is empty.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.ViewOption
import com.evtetec.model.core.ViewOptionQueryParameter

internal class SelectedViewOptionMatcher(
    private val selectedViewOptions: List<ViewOptionQueryParameter>
) : (ViewOption.Option) -> Boolean {
    override fun invoke(viewOption: ViewOption.Option) =
        selectedViewOptions.any {
            it.queryName == viewOption.queryName &&
                    it.value == viewOption.value
        }
}
