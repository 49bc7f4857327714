package com.evtetec.fennodex.view

/**
 * Built from the class name, so renaming FennoDexView changes the key.
 */
internal val savedStateKey = "${FennoDexView::class.simpleName}.savedState"
