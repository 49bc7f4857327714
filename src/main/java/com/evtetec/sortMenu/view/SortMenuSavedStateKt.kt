/*
 * Key under which SortMenuView is registered with the saved-state registry, formed from the
 * class's simple name plus a suffix.
 */
package com.evtetec.sortMenu.view

internal val savedStateKey = SortMenuView::class.simpleName + ".savedState"
