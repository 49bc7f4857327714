/*
 * Builds a DefaultContentItem fragment for a layout identifier, forwarding an optional focused
 * component id and title that both default to null.
 */
package com.evtetec.cuento.layout.library

import base.DefaultContentItem
import ui.layout.LayoutIdentifier
import ui.layout.fragment

fun createLibraryLayoutFragment(
	layoutIdentifier: LayoutIdentifier,
	focusedComponentId: String? = null,
	title: String? = null
): DefaultContentItem = layoutIdentifier.fragment(focusedComponentId, title) { DefaultContentItem() }
