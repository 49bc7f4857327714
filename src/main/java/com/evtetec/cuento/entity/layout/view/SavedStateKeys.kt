package com.evtetec.cuento.entity.layout.view

object SavedStateKeys {
// Saved state keys, prefixed with the simple name of EntityLayoutViewBindingView.
val savedStateKey = "${EntityLayoutViewBindingView::class.simpleName}.savedState"
/**
 * All keys share the class-name prefix, so renaming EntityLayoutViewBindingView changes them and
 * previously saved values are no longer found.
 */
val appBarLayoutScrollKey = "${EntityLayoutViewBindingView::class.simpleName}.appBarLayoutSavedScrollState"
val viewPagerScrollKey = "${EntityLayoutViewBindingView::class.simpleName}.viewPagerSavedScrollState"
val headerStateKey = "${EntityLayoutViewBindingView::class.simpleName}.headerState"
}
