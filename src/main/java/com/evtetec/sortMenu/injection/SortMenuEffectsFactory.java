/*
 * Dagger factory that asks SortMenuViewModelModule for the SortMenuSideEffectFactory, taking no
 * other input and rejecting a null result.
 */
package com.evtetec.sortMenu.injection;

import app.sortmenu2.SortMenuSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuEffectsFactory implements Factory<SortMenuSideEffectFactory> {
  private final SortMenuViewModelModule module;

  public SortMenuEffectsFactory(SortMenuViewModelModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached; each call goes back to provideSideEffectFactory.
   */
  @Override
  public SortMenuSideEffectFactory get() {
    return provideEffects(module);
  }

  public static SortMenuEffectsFactory create(SortMenuViewModelModule module) {
    return new SortMenuEffectsFactory(module);
  }

  public static SortMenuSideEffectFactory provideEffects(SortMenuViewModelModule module) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }
}
