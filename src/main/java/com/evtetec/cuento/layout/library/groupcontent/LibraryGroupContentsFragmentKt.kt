package com.evtetec.cuento.layout.library.groupcontent

import com.evtetec.cuento.layout.library.groupcontent.LibraryGroupContentsFragment
import ui.layout.LayoutIdentifier
import ui.layout.newInstance

fun createLibraryGroupContentsFragment(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String?,
    title: String,
    previousSectionId: String
): LibraryGroupContentsFragment =
    newInstance(layoutIdentifier, focusedComponentId, title, previousSectionId) {
        // This lambda returns a new fragment each time newInstance invokes it.
        LibraryGroupContentsFragment()
    }
