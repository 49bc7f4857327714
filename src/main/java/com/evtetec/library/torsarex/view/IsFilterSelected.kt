package com.evtetec.library.torsarex.view

import app.library2.LibraryFilterCardData

/**
 * Returns whether the [LibraryFilterCardData] filter is selected.
 */
internal object IsFilterSelected : (LibraryFilterCardData) -> Boolean {
    /**
     * As a filter predicate, this lets only selected filter cards through.
     */
    override fun invoke(box: LibraryFilterCardData): Boolean = box.selected
}
