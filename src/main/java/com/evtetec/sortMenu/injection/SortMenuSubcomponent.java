/*
 * Dagger subcomponent that injects a SortMenuFragment, with a factory-style Builder for creating
 * it.
 */
package com.evtetec.sortMenu.injection;

import dagger.android.AndroidInjector;

import app.sortmenu.SortMenuFragment;

public interface SortMenuSubcomponent extends AndroidInjector<SortMenuFragment> {
  interface Builder extends AndroidInjector.Factory<SortMenuFragment> {}
}
