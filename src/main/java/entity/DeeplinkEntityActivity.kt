package entity

import ui.layout.LayoutActivity

/**
 * An entity's layout screen opened from a deep link; the entity's own screens (an article's) give it their type.
 */
open class DeeplinkEntityActivity : LayoutActivity()
