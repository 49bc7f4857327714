/*
 * Declares the Dagger Android injector for DefaultContentItem and a nested factory that creates
 * it.
 */
package com.evtetec.torsarex.library.injection;

import base.DefaultContentItem;
import dagger.android.AndroidInjector;

public interface LibraryScreenSubcomponent extends AndroidInjector<DefaultContentItem> {
  public interface Builder extends AndroidInjector.Factory<DefaultContentItem> {}
}
