/*
 * Colours for section tabs: the fill, the selected indicator and the colours of each tab.
 */
package theme.style

data class SectionTabsColorScheme(
    val background: FillColor,
    val selectedIndicator: FillColor,
    val tabColorScheme: TabColorScheme
)
