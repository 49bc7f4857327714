/*
 * A plain component detail holding an optional thumbnail and two texts.
 */
package torsarex

import com.evtetec.model.core.Image2
import com.evtetec.prism.card.ComponentDetail

/**
 * Secondary text and tags default to empty.
 */
data class TorsaRexTopicHeroDetail(
    override val id: String,
    val thumbnail: Image2?,
    val primaryText: String,
    // default
    val secondaryText: String = "",
    override val tags: List<String> = emptyList()
) : ComponentDetail.Standard.PlainComponent()
