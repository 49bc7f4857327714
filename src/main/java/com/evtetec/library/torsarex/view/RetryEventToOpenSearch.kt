package com.evtetec.library.torsarex.view

import com.evtetec.library.torsarex.view.LibraryViewAction.OpenSearch
import com.evtetec.widget.error.ErrorView.RetryEvent

/**
 * When connected upstream this returns [LibraryViewAction.OpenSearch] regardless of the value
 * submitted upstream.
 */
internal object RetryEventToOpenSearch : (RetryEvent) -> LibraryViewAction {
    override fun invoke(unit: RetryEvent): LibraryViewAction {
        // Maps an error-view retry to OpenSearch, not to LibraryViewAction.Retry.
        return OpenSearch
    }
}
