/*
 * Dagger factory that provides the default SortMenuViewState from
 * SortMenuMviModule.provideDefaultViewState, rejecting a null state.
 */
package com.evtetec.sortMenu.injection;

import app.sortmenu2.SortMenuViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuRepositoryFactory implements Factory<SortMenuViewState> {
  /**
   * This is the only input; the default state comes from this module alone.
   */
  private final SortMenuMviModule module;

  public SortMenuRepositoryFactory(SortMenuMviModule module) {
    this.module = module;
  }

  @Override
  public SortMenuViewState get() {
    return provideRepository(module);
  }

  public static SortMenuRepositoryFactory create(SortMenuMviModule module) {
    return new SortMenuRepositoryFactory(module);
  }

  public static SortMenuViewState provideRepository(SortMenuMviModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultViewState());
  }
}
