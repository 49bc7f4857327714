package com.evtetec.library.torsarex.view

import com.evtetec.library.torsarex.view.LibraryViewAction.OpenSearch

/**
 * When connected upstream this returns [LibraryViewAction.OpenSearch] regardless of the value
 * submitted upstream.
 */
internal object UnitToOpenSearch : (Unit) -> LibraryViewAction {
    override fun invoke(unit: Unit): LibraryViewAction {
        // Every emission opens search; the Unit value carries no information.
        return OpenSearch
    }
}
