package com.evtetec.cuento.entity.layout.view

import android.net.Uri

/**
 * Creates the URI used to perform a search.
 */
interface SearchUriFactory {
    /**
     * Creates the desired search URI.
     *
     * @param query The searched term
     * @param autoCorrect Auto-correct flag, may be null
     * @return the composed [Uri]
     */
    fun createUri(query: String, autoCorrect: Boolean?): Uri
}
