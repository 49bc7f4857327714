/*
 * Mutable card display state whose ints default to resource IDs or zero and whose strings start
 * null.
 */
package com.torsarex.model

import com.torsarex.R
import com.squareup.moshi.JsonClass

/**
 * The no-argument constructor lets CommonCardModelJsonAdapter build an instance that keeps these
 * defaults.
 */
@JsonClass(generateAdapter = true)
class CommonCardModel() {
    var action: Int = 0
    var actionIcon: Int = 0
    var background: Int = R.drawable.card_background
    var categoryColor: Int = R.color.darkgrey
    var contentDescription: Int = 0
    var fromMagazine: Boolean = false
    var imageUrl: String? = null
    var isPlayButtonShown: Boolean = false
    var title: String? = null
    var titleColor: Int = R.color.title_text_color
}
