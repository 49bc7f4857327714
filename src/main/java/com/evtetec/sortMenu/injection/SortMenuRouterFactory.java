package com.evtetec.sortMenu.injection;

import app.sortmenu2.SortMenuViewStateFactory;

import gs.d_2;
import gs.f_2;

public final class SortMenuRouterFactory implements d_2<SortMenuViewStateFactory> {
  private final SortMenuViewModelModule module;

  public SortMenuRouterFactory(SortMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public SortMenuViewStateFactory get() {
    return provideRouter(module);
  }

  public static SortMenuRouterFactory create(SortMenuViewModelModule module) {
    return new SortMenuRouterFactory(module);
  }

  /**
   * Yields the SortMenuViewStateFactory that SortMenuViewModelFactory receives through its
   * routerProvider field.
   */
  public static SortMenuViewStateFactory provideRouter(SortMenuViewModelModule module) {
    return f_2.e(module.provideRouter());
  }
}
