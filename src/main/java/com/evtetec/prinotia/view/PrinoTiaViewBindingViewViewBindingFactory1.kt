/*
 * Adapts PrinoTiaFragmentBinding.inflate to a function; inflater, optional parent and attach flag
 * pass straight through.
 */
package com.evtetec.prinotia.view

import android.view.LayoutInflater
import android.view.ViewGroup
import t8.PrinoTiaFragmentBinding

private object PrinoTiaViewBindingViewViewBindingFactory1 : (LayoutInflater, ViewGroup?, Boolean) -> PrinoTiaFragmentBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        PrinoTiaFragmentBinding.inflate(p1, p2, p3)
}
