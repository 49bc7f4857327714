/*
 * Identifiable id paired with a list position; ShimmerCardBinder reads position to stagger its
 * fade.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Identifiable

public data class PlaceholderPosition(
    override val id: String,
    val position: Int
) : Identifiable
