/*
 * Declares a dagger.android injector for FilterableListFragment, together with the builder type
 * that creates one.
 */
package com.evtetec.library.torsarex.injection;

import dagger.android.AndroidInjector;
import library.ui.FilterableListFragment;

public interface LibraryFragmentSubcomponent extends AndroidInjector<FilterableListFragment> {
  public static interface Builder extends AndroidInjector.Factory<FilterableListFragment> {
  }
}
