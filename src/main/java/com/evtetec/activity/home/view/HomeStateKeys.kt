/*
 * Builds a saved-state key from HomeView's simple class name plus a fixed suffix.
 */
package com.evtetec.activity.home.view

val savedStateKey = HomeView::class.simpleName + ".savedState"
