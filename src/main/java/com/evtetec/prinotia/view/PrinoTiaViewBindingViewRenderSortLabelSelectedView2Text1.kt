/*
 * Returns the given string unchanged, typed as a CharSequence.
 */
package com.evtetec.prinotia.view

private object PrinoTiaViewBindingViewRenderSortLabelSelectedView2Text1 : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
