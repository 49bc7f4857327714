/*
 * Taxonomy entry whose identifier, type and title all default to null.
 */
package com.evtetec.model.core

data class Taxonomy2(val identifier: String? = null, val type: String? = null, val title: String? = null) {
    override fun toString(): String = "Taxonomy(identifier=$identifier, type=$type, title=$title)"
}
