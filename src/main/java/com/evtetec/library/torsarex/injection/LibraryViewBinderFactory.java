/*
 * Supplies the LibraryViewAction that LibraryMviModule.provideInitialView returns, with no inputs
 * beyond the module. get() and provideViewBinder share this path and cache nothing.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.view.LibraryViewAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryViewBinderFactory implements Factory<LibraryViewAction> {
  private final LibraryMviModule module;

  public LibraryViewBinderFactory(LibraryMviModule module) {
    this.module = module;
  }

  public static LibraryViewBinderFactory create(LibraryMviModule module) {
    return new LibraryViewBinderFactory(module);
  }

  public static LibraryViewAction provideViewBinder(LibraryMviModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialView());
  }

  @Override
  public LibraryViewAction get() {
    return provideViewBinder(module);
  }
}
