/*
 * A fragment that adds no members of its own to LayoutFragment.
 */
package filtermenu.state

import ui.layout.LayoutFragment

class FilterMenuViewStateBase : LayoutFragment()
