/*
 * Declares an AndroidInjector for LayoutFragment whose Builder creates an injector from a given
 * fragment.
 */
package com.evtetec.torsarex.prinotia;

import dagger.android.AndroidInjector;
import ui.layout.LayoutFragment;

public interface FeedLayoutSubcomponent extends AndroidInjector<LayoutFragment> {
  interface Builder extends AndroidInjector.Factory<LayoutFragment> {}
}
