/*
 * Binds eleven fragment navigator interfaces to concrete navigator classes. Each method returns a
 * new instance, takes no arguments and uses no shared state. Every interface is matched with a
 * differently named class, so the concrete type behind an interface can only be found by looking
 * here.
 */
package com.evtetec.torsarex.application.injection

import com.evtetec.torsarex.navigation.BrowseLandingFragmentNavigator
import com.evtetec.torsarex.navigation.BrowseLandingLayoutNavigator
import com.evtetec.torsarex.navigation.PrinoTiaNavigator
import com.evtetec.torsarex.navigation.ContentFragmentNavigator
import com.evtetec.torsarex.navigation.ContentListNavigator
import com.evtetec.torsarex.navigation.ItemFragmentNavigator
import com.evtetec.torsarex.navigation.LibraryFragmentNavigator
import com.evtetec.torsarex.navigation.LibraryLayoutNavigator
import com.evtetec.torsarex.navigation.MagazineFeedNavigator
import com.evtetec.torsarex.navigation.GarrazoNavigator
import com.evtetec.torsarex.navigation.SectionFragmentNavigator
import com.evtetec.navigation.BlankFragmentNavigator
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.EntityLayoutFragmentNavigator
import com.evtetec.navigation.EntityLayoutScreenNavigator
import com.evtetec.navigation.EntityLayoutSectionNavigator
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.PlaceholderFragmentNavigator
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.navigation.SortMenuFragmentNavigator
import com.evtetec.navigation.UnspecifiedFragmentNavigator
import com.evtetec.navigation.ViewMenuFragmentNavigator

class FragmentNavigatorModule {

    /**
     * View menu requests are served by SectionFragmentNavigator.
     */
    fun viewMenuFragmentNavigator(): ViewMenuFragmentNavigator = SectionFragmentNavigator()

    fun prinoTiaFragmentNavigator(): PrinoTiaFragmentNavigator = PrinoTiaNavigator()

    /**
     * Blank fragments use LibraryFragmentNavigator, while unspecified fragments below use
     * LibraryLayoutNavigator.
     */
    fun blankFragmentNavigator(): BlankFragmentNavigator = LibraryFragmentNavigator()

    /**
     * The entity layout fragment, section and screen navigators are backed by three different
     * classes: BrowseLandingLayoutNavigator, ContentFragmentNavigator and MagazineFeedNavigator.
     */
    fun entityLayoutFragmentNavigator(): EntityLayoutFragmentNavigator =
        BrowseLandingLayoutNavigator()

    fun garrazoFragmentNavigator(): GarrazoFragmentNavigator =
        GarrazoNavigator()

    fun unspecifiedFragmentNavigator(): UnspecifiedFragmentNavigator =
        LibraryLayoutNavigator()

    fun entityLayoutSectionNavigator(): EntityLayoutSectionNavigator = ContentFragmentNavigator()

    /**
     * Placeholder fragments are routed through BrowseLandingFragmentNavigator.
     */
    fun placeholderFragmentNavigator(): PlaceholderFragmentNavigator =
        BrowseLandingFragmentNavigator()

    /**
     * Sort and filter menus get ContentListNavigator and ItemFragmentNavigator respectively.
     */
    fun sortMenuFragmentNavigator(): SortMenuFragmentNavigator = ContentListNavigator()

    fun filterMenuFragmentNavigator(): FilterMenuFragmentNavigator = ItemFragmentNavigator()

    fun entityLayoutScreenNavigator(): EntityLayoutScreenNavigator = MagazineFeedNavigator()
}
