/*
 * Declares a LayoutFragment subclass that adds no members of its own.
 */
package base

import ui.layout.LayoutFragment

class DefaultContentItem : LayoutFragment()
