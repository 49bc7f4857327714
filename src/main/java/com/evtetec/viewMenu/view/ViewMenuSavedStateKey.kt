/*
 * Derives the saved-state key from the view class's simple name.
 */
package com.evtetec.viewMenu.view

val savedStateKey = "${ViewMenuView::class.simpleName}.savedState"
