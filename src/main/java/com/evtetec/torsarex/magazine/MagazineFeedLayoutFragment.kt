package com.evtetec.torsarex.magazine

import magazine.MagazineFeedLayoutFragment
import ui.layout.LayoutIdentifier
import ui.layout.newInstance

/**
 * The id is wrapped as a layout id, and focusedComponentId may be null.
 */
fun createMagazineFeedLayoutFragment(id: String, focusedComponentId: String?): MagazineFeedLayoutFragment {
    val contentDns = LayoutIdentifier.IdIdentifier(id)
    return newInstance(contentDns, focusedComponentId, "Magazine") {
        MagazineFeedLayoutFragment()
    }
}
