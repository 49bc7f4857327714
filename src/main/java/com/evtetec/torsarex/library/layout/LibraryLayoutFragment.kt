package com.evtetec.torsarex.library.layout

import ui.layout.LayoutFragment
import ui.layout.LayoutIdentifier
import ui.layout.newInstance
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
    newInstance(
        layoutIdentifier,
        focusedComponentId,
        title,
        fragmentFactory = CreateLibraryLayoutFragmentFactory
    )

/**
 * The library tab's layout screen. It adds no members; being its own class gives the library
 * layout its own injector and dependencies.
 */
class LibraryLayoutFragment : LayoutFragment()
