package com.evtetec.cuento.layout.library.groupcontent

import ui.layout.LayoutFragment

/**
 * The layout screen for the contents of one library group. It adds no members; being its own
 * class gives it its own injector and dependencies.
 */
class LibraryGroupContentsFragment : LayoutFragment()
