package com.evtetec.cuento.layout.magazine.feed

import magazine.MagazineFeedLayoutFragment
import ui.layout.LayoutIdentifier
import ui.layout.fragment

/**
 * The raw id becomes LayoutIdentifier.IdIdentifier, and the lambda supplies the fragment instance.
 */
fun createMagazineFeedLayoutFragment(id: String): MagazineFeedLayoutFragment =
	LayoutIdentifier.IdIdentifier(id).fragment { MagazineFeedLayoutFragment() }
