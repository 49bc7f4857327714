package com.evtetec.torsarex.magazine

import feedfragment.FeedLayoutFragment
import feedlayout.EntityDNS
import feedlayout.FeedLayoutFragmentFactory

/**
 * The id is wrapped as a collection entity, and focusedComponentId may be null.
 */
fun createMagazineFeedLayoutFragment(id: String, focusedComponentId: String?): FeedLayoutFragment {
    val contentDns = EntityDNS.Collection(id)
    return FeedLayoutFragmentFactory.create(contentDns, focusedComponentId, "Magazine") {
        FeedLayoutFragment()
    }
}
