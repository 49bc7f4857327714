/*
 * Declares the Dagger Android injector for LibraryFragment, together with a nested factory type
 * that creates it.
 */
package com.evtetec.torsarex.library.injection;

import com.evtetec.library.torsarex.LibraryFragment;
import dagger.android.AndroidInjector;

public interface LibraryFragmentSubcomponent extends AndroidInjector<LibraryFragment> {
  public interface Builder extends AndroidInjector.Factory<LibraryFragment> {}
}
