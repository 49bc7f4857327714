package com.evtetec.sortMenu.injection;

import app.sortmenu2.SortMenuViewState;

import gs.d_2;
import gs.f_2;

public final class SortMenuRepositoryFactory implements d_2<SortMenuViewState> {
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

  /**
   * This supplies the module's default SortMenuViewState. No input is read, so every call asks the
   * module again.
   */
  public static SortMenuViewState provideRepository(SortMenuMviModule module) {
    return f_2.e(module.provideDefaultViewState());
  }
}
