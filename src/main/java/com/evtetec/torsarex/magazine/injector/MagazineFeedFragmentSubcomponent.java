/*
 * Declares the injector for MagazineFeedLayoutFragment; its nested Builder is the
 * AndroidInjector.Factory that creates the injector from a fragment instance.
 */
package com.evtetec.torsarex.magazine.injector;

import dagger.android.AndroidInjector;
import magazine.MagazineFeedLayoutFragment;

public interface MagazineFeedFragmentSubcomponent extends AndroidInjector<MagazineFeedLayoutFragment> {
  public interface Builder extends AndroidInjector.Factory<MagazineFeedLayoutFragment> {
  }
}
