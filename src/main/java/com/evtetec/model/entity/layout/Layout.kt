/*
 * Describes a layout: an id, a search or standard type, an optional header component and its
 * sections. Type defaults to STANDARD and header to null, so callers can pass only id and
 * sections.
 */
package com.evtetec.model.entity.layout

import com.evtetec.prism.card.ComponentData
import app.query.LayoutSection

class Layout(
    private val id: String,
    val type: Layout.Type = Layout.Type.STANDARD,
    val header: ComponentData<*>? = null,
    val sections: List<LayoutSection>
) {
    enum class Type { SEARCH, STANDARD }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Layout) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (header != other.header) return false
        // Sections compare element by element, in order.
        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "Layout(id=$id, type=$type, header=$header, sections=$sections)"
    }
}
