package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.card2.Labelled
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Returns zero top padding when the first component of a group or list node is labelled `body`,
 * otherwise [defaultTopPadding].
 */
fun ComponentDetail.topPaddingFor(defaultTopPadding: Dp): Dp = standardTopPadding(defaultTopPadding)

/**
 * Only group and list nodes inspect their first child. Every other detail type keeps the default
 * padding.
 */
private fun ComponentDetail.standardTopPadding(defaultTopPadding: Dp): Dp = when (this) {
    is ComponentDetail.Standard.Node -> bodyAwareTopPadding(components, defaultTopPadding)
    is ComponentDetail.Standard.ListNode -> bodyAwareTopPadding(components, defaultTopPadding)
    else -> defaultTopPadding
}

/**
 * An empty list, or a first child whose detail is not Labelled, keeps the default. Only an exact
 * "body" label gives zero.
 */
private fun bodyAwareTopPadding(components: List<ComponentData<*>>, defaultTopPadding: Dp) =
    if ((components.firstOrNull()?.detail as? Labelled)?.label == "body") 0.dp else defaultTopPadding

/**
 * Tags must match an entry exactly as whole strings. Prefixed or differently cased variants do not
 * match.
 */
private val styleKeys = setOf("style:leadCard", "style:stackedHero", "style:interestModule", "decoration:hasBackground", "style:stackedLive", "style:epgModule")

/**
 * Returns true if any of the component's tags is one of [styleKeys].
 */
fun ComponentData<*>.hasStyleKey(): Boolean = detail.tags.any { it in styleKeys }

/**
 * Returns true if the spread's decoration tags include `"decoration:compactGutterSpacing"`.
 */
fun ComponentData<*>.hasCompactGutterSpacing(): Boolean =
    detail.tags.contains("decoration:compactGutterSpacing")
