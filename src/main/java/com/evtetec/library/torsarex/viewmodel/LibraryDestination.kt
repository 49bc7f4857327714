/*
 * Navigation targets for the library: either show an item by id and content type, or close.
 */
package com.evtetec.library.torsarex.viewmodel

import app.content5.Identifiable

sealed class LibraryDestination {

    data class Show(
        val id: String,
        val contentType: Identifiable
    ) : LibraryDestination()

    object Close : LibraryDestination()
}
