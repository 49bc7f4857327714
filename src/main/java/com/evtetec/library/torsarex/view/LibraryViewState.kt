/*
 * Derives a saved-state key from LibraryView's simple class name.
 */
package com.evtetec.library.torsarex.view

val savedStateKey: String = "${LibraryView::class.simpleName}.savedState"
