/*
 * Pulls the content type out of a filter card's data, giving null when the card has none.
 */
package com.evtetec.library.torsarex.view

import app.library2.LibraryFilterCardData
import app.content5.Identifiable

/**
 * Translates [LibraryFilterCardData] to [Identifiable?].
 */
internal object FilterToContentType : (LibraryFilterCardData) -> Identifiable? {
    override fun invoke(box: LibraryFilterCardData) = box.contentType
}
