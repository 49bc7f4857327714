package com.evtetec.sortMenu.injection;

import app.sortmenu2.SortMenuSideEffectFactory;

import gs.d_2;
import gs.f_2;

public final class SortMenuEffectsFactory implements d_2<SortMenuSideEffectFactory> {
  private final SortMenuViewModelModule module;

  public SortMenuEffectsFactory(SortMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public SortMenuSideEffectFactory get() {
    return provideEffects(module);
  }

  public static SortMenuEffectsFactory create(SortMenuViewModelModule module) {
    return new SortMenuEffectsFactory(module);
  }

  /**
   * Takes no input, so every call asks the module for a side effect factory again.
   */
  public static SortMenuSideEffectFactory provideEffects(SortMenuViewModelModule module) {
    return f_2.e(module.provideSideEffectFactory());
  }
}
