package com.evtetec.filterMenu.view

/**
 * Key under which the saved state of a [FilterMenuView] is stored.
 */
val savedStateKey = FilterMenuView::class.simpleName + ".savedState"
