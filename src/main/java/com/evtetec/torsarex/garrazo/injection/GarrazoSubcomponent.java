package com.evtetec.torsarex.garrazo.injection;

import dagger.android.AndroidInjector;
import garrazo.GarrazoBottomSheet;

/**
 * Injector for {@link GarrazoBottomSheet}.
 */
public interface GarrazoSubcomponent extends AndroidInjector<GarrazoBottomSheet> {

  /**
   * Each injector is made for one GarrazoBottomSheet instance, which is passed to
   * AndroidInjector.Factory.
   */
  interface Builder extends AndroidInjector.Factory<GarrazoBottomSheet> {}
}
