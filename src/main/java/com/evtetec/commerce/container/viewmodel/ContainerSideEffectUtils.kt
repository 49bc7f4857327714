/*
 * Pulls string sets out of a screen's component tree for building side effects.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.prism.components.ActionHost
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.prism.components.flattenComponents
import com.evtetec.commerce.screen.view.Screen2

/**
 * Only action hosts count; each adds its linked screen's affectedSkus, and a host with no screen
 * adds nothing.
 */
fun collectScreenImageUrls(screen: Screen2): Set<String> =
    mutableSetOf<String>().apply { screen.items.flattenComponents().filterIsInstance<ActionHost>().forEach { item -> addAll(collectComponentImageUrls(item)) } }

/**
 * Only ImageData items yield URLs; any other component gives an empty set.
 */
fun collectItemImageUrls(item: BaseComponentDetail): Set<String> =
    when (item) {
        is ImageData -> item.imageUrls
        else -> emptySet()
    }

fun collectComponentImageUrls(item: ActionHost): Set<String> =
    item.screen?.affectedSkus.orEmpty()
