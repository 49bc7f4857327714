package com.evtetec.torsarex.library.layout

import layout.LayoutIdentifier
import layout.createLayoutFragment
import com.evtetec.torsarex.library.layout.LibraryLayoutFragment

/**
 * The library factory makes the shared builder return LibraryLayoutFragment; focus and title
 * default to null.
 */
fun createLibraryLayoutFragment(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null
): LibraryLayoutFragment =
    createLayoutFragment(
        layoutIdentifier,
        focusedComponentId,
        title,
        fragmentFactory = CreateLibraryLayoutFragmentFactory
    )
