/*
 * Declares the AndroidInjector for FilterMenuFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.evtetec.filterMenu.injection;

import dagger.android.AndroidInjector;
import filter.datepicker.FilterMenuFragment;

public interface FilterMenuFragmentSubcomponent extends AndroidInjector<FilterMenuFragment> {

  interface Builder extends AndroidInjector.Factory<FilterMenuFragment> {}
}
