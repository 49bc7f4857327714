/*
 * Singleton plain standard component detail with an empty id and no tags.
 */
package com.evtetec.cuento.compose.torsarex.components.browse

import com.evtetec.prism.card.ComponentDetail

object EmptyStandardDetail : ComponentDetail.Standard.PlainComponent() {
    override val id: String = ""
    override val tags: List<String> = emptyList()
}
