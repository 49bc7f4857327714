package com.evtetec.libmagazinedetails.view

/**
 * Evaluates to "AlmeTroView.savedState"; renaming the class changes the key.
 */
val savedStateKey = AlmeTroView::class.simpleName + ".savedState"
