package magazine

import ui.layout.LayoutFragment

/**
 * The magazine tab's feed. It adds no members; being its own class gives the magazine feed its
 * own injector and dependencies.
 */
class MagazineFeedLayoutFragment : LayoutFragment()
