package com.evtetec.torsarex.library.layout

import com.evtetec.torsarex.library.layout.LibraryLayoutFragment

// Supplies a new, empty library fragment to the layout fragment builder.
internal object CreateLibraryLayoutFragmentFactory : () -> LibraryLayoutFragment {
    /**
     * The object holds no state, so one shared instance serves every call.
     */
    override fun invoke() = LibraryLayoutFragment()
}
