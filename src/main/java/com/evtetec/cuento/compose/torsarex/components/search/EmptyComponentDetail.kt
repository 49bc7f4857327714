package com.evtetec.cuento.compose.torsarex.components.search

import com.evtetec.prism.card.ComponentDetail

/*
 * Component detail with an empty id and no tags.
 */
internal object EmptyComponentDetail : ComponentDetail.Standard.PlainComponent() {
    private val emptyText = ""
    override val id: String get() {
        return emptyText
    }

    override val tags: List<String> get() {
        // emptyList() gives a read-only list, so callers cannot add tags.
        return emptyList()
    }
}
