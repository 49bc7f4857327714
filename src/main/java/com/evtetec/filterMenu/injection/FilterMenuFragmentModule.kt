/*
 * Wraps the filter menu fragment in a FragmentScope module, so the component builder must receive
 * an instance of it.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.dependencyinjection.FragmentScope
import dagger.Module
import filter.datepicker.FilterMenuFragment

@Module
class FilterMenuFragmentModule (fragment: FilterMenuFragment) : FragmentScope<FilterMenuFragment>(fragment)
