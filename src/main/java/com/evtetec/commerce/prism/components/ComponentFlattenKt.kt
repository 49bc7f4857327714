package com.evtetec.commerce.prism.components

import app.prism.data.CardSection

/**
 * Get a list of all [BaseComponentDetail] including nested children for the given list
 *
 * @return list of detail components
 */
fun List<BaseComponentDetail>.flattenComponents(): List<BaseComponentDetail> {
    val parents = filterIsInstance<CardSection>()
    val children = ArrayList<BaseComponentDetail>()
    parents.forEach { children.addAll(it.items.flattenComponents()) }
    // Parents stay in the result: [A, S(B, T(C))] becomes [A, S, B, T, C].
    return this + children
}
