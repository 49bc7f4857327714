/*
 * Holds an app bar, section tabs and sections color scheme in Compose snapshot state, so readers
 * recompose when one is replaced. copy makes an independent instance, while copyFrom writes
 * another instance's values into this one in place.
 */
package com.evtetec.cuento.entity.layout.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import theme.style.CollapsingAppBarColorScheme
import theme.style.SectionTabsColorScheme
import theme.style.SectionsColorScheme

/**
 * Android specific color scheme
 *
 */
@Stable
class LayoutColorScheme(
    appBar: CollapsingAppBarColorScheme,
    sectionTabs: SectionTabsColorScheme,
    sections: SectionsColorScheme,
) {
    /**
     * Structural equality means assigning an equal (==) scheme causes no recomposition.
     */
    private val appBarState = mutableStateOf(appBar, structuralEqualityPolicy())
    private val sectionTabsState = mutableStateOf(sectionTabs, structuralEqualityPolicy())
    private val sectionsState = mutableStateOf(sections, structuralEqualityPolicy())

    var appBar: CollapsingAppBarColorScheme
        get() = appBarState.value
        set(value) {
            appBarState.value = value
        }

    var sectionTabs: SectionTabsColorScheme
        get() = sectionTabsState.value
        set(value) {
            sectionTabsState.value = value
        }

    var sections: SectionsColorScheme
        get() = sectionsState.value
        set(value) {
            sectionsState.value = value
        }

    /**
     * The result gets its own state holders, so later setter calls on either instance leave the
     * other unchanged.
     */
    fun copy(
        appBar: CollapsingAppBarColorScheme = this.appBar,
        sectionTabs: SectionTabsColorScheme = this.sectionTabs,
        sections: SectionsColorScheme = this.sections,
    ): LayoutColorScheme = LayoutColorScheme(
        appBar,
        sectionTabs,
        sections,
    )

    /**
     * Goes through the setters, so only readers of a changed field are invalidated.
     */
    fun copyFrom(other: LayoutColorScheme) {
        appBar = other.appBar
        sectionTabs = other.sectionTabs
        sections = other.sections
    }
}
