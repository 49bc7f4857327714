/*
 * Supplies the LibrarySideEffectFactory from LibraryViewModelModule.provideSideEffectFactory,
 * which takes no arguments; each get repeats the call.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.viewmodel.LibrarySideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryViewModelProvider implements Factory<LibrarySideEffectFactory> {
  private final LibraryViewModelModule module;

  public LibraryViewModelProvider(LibraryViewModelModule module) {
    this.module = module;
  }

  public static LibraryViewModelProvider create(LibraryViewModelModule module) {
    return new LibraryViewModelProvider(module);
  }

  public static LibrarySideEffectFactory provideViewModel(LibraryViewModelModule module) {
    // The result is a LibrarySideEffectFactory; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }

  @Override
  public LibrarySideEffectFactory get() {
    // No instance is kept, so whether repeated calls return the same object depends on the module.
    return provideViewModel(module);
  }
}
