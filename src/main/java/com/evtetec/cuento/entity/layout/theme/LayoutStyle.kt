package com.evtetec.cuento.entity.layout.theme

import androidx.compose.runtime.Stable
import theme.style.CollapsingAppBarStyle
import theme.style.SectionTabsStyle
import theme.style.SectionsStyle

/**
 * Android specific ui/Compose style. Can differ between certain viewport types.
 *
 */
@Stable
interface LayoutStyle {

    val appBarStyle: CollapsingAppBarStyle
    val sectionTabsStyle: SectionTabsStyle
    val sectionsStyle: SectionsStyle
}
