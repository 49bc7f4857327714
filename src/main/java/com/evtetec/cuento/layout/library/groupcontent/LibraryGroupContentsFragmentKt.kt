package com.evtetec.cuento.layout.library.groupcontent

import com.evtetec.cuento.layout.library.groupcontent.LibraryGroupContentsFragment
import layouts.LayoutIdentifier
import layouts.createLayoutFragment

fun createLibraryGroupContentsFragment(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String?,
    title: String,
    previousSectionId: String
): LibraryGroupContentsFragment =
    createLayoutFragment(layoutIdentifier, focusedComponentId, title, previousSectionId) {
        // This lambda returns a new fragment each time createLayoutFragment invokes it.
        LibraryGroupContentsFragment()
    }
