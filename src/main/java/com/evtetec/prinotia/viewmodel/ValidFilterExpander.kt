/*
 * Flattens search filters into option filters. A group yields its options, and a single option
 * filter is passed to singleOrEmptySequence.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.SearchFilter

internal object ValidFilterExpander : (SearchFilter) -> Sequence<SearchFilter.OptionFilter> {
    override fun invoke(it: SearchFilter) = when (it) {
        is SearchFilter.Group -> it.options.asSequence()
        is SearchFilter.OptionFilter -> it.singleOrEmptySequence
    }
}
