/*
 * Dagger factory that provides the SortMenuViewStateFactory from
 * SortMenuViewModelModule.provideViewStateFactory, rejecting a null result.
 */
package com.evtetec.sortMenu.injection;

import app.sortmenu2.SortMenuViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuRouterFactory implements Factory<SortMenuViewStateFactory> {
  private final SortMenuViewModelModule module;

  public SortMenuRouterFactory(SortMenuViewModelModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached; each call asks the module again.
   */
  @Override
  public SortMenuViewStateFactory get() {
    return provideRouter(module);
  }

  public static SortMenuRouterFactory create(SortMenuViewModelModule module) {
    return new SortMenuRouterFactory(module);
  }

  public static SortMenuViewStateFactory provideRouter(SortMenuViewModelModule module) {
    // Needs no input beyond the module; the null check is the only step added here.
    return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory());
  }
}
