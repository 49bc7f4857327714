/*
 * Builds the saved-state key from the page fragment view's simple class name.
 */
package com.evtetec.settings.view.pagefragment

val savedStateKey = SettingsPageFragmentView::class.simpleName + ".savedState"
