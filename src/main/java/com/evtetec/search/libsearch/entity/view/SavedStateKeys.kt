/*
 * Defines the bundle key for the entity view's saved state.
 */
package com.evtetec.search.libsearch.entity.view

val savedStateKey: String = EntityView::class.simpleName + ".savedState"
