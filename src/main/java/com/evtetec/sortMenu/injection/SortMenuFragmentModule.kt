/*
 * Wraps a SortMenuFragment in a FragmentScope for the sort menu component.
 */
package com.evtetec.sortMenu.injection

import app.sortmenu.SortMenuFragment
import com.evtetec.dependencyinjection.FragmentScope

class SortMenuFragmentModule(fragment: SortMenuFragment) : FragmentScope<SortMenuFragment>(fragment)
