/*
 * Inflates the library fragment's layout into its generated view binding, passing the inflater,
 * parent and attach flag straight through.
 */
package com.evtetec.library.torsarex.view

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.NatGeoLibraryFragmentBinding

/**
 * Generates a view binding instance of the [NatGeoLibraryFragmentBinding] class.
 */
internal object ViewBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> NatGeoLibraryFragmentBinding {
    /**
     * With attach false the parent only supplies layout parameters, and root may be null.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attach: Boolean): NatGeoLibraryFragmentBinding =
            NatGeoLibraryFragmentBinding.inflate(inflater, root, attach)
}
