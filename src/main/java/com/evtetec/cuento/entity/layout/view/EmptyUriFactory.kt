package com.evtetec.cuento.entity.layout.view

import android.net.Uri

/**
 * A [SearchUriFactory] that always returns [Uri.EMPTY].
 */
class EmptyUriFactory : SearchUriFactory {
    /**
     * Ignores query and autoCorrect; every call returns Uri.EMPTY.
     */
    override fun createUri(query: String, autoCorrect: Boolean?): Uri = Uri.EMPTY
}
