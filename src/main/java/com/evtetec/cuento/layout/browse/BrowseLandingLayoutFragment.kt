package com.evtetec.cuento.layout.browse

import filtermenu.state.FilterMenuViewStateBase
import ui.layout.LayoutIdentifier
import ui.layout.fragment

/**
 * The raw id is wrapped as LayoutIdentifier.IdIdentifier before the fragment is built.
 */
fun createBrowseLandingLayoutFragment(id: String): FilterMenuViewStateBase =
	LayoutIdentifier.IdIdentifier(id).fragment { FilterMenuViewStateBase() }
