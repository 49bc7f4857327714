package entity

import ui.layout.LayoutFragment
import ui.layout.LayoutIdentifier
import ui.layout.newInstance

/**
 * The layout fragment that [fragmentFactory] builds, given the layout arguments of [intent].
 */
fun createEntityFragment(intent: EntityIntent, fragmentFactory: () -> LayoutFragment): LayoutFragment = when (intent) {
    is EntityIntent.Search -> newInstance(LayoutIdentifier.SearchIdentifier(intent.query, intent.autoCorrect), fragmentFactory = fragmentFactory)
}
