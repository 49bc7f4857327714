package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.viewmodel.LibrarySideEffectFactory;
import gs.d_2;
import gs.f_2;

/**
 * Produces the LibrarySideEffectFactory that LibraryPresenterFactory receives through its field
 * named viewModelProvider. Only the module is needed.
 */
public final class LibraryViewModelProvider implements d_2<LibrarySideEffectFactory> {
  private final LibraryViewModelModule module;

  public LibraryViewModelProvider(LibraryViewModelModule module) {
    this.module = module;
  }

  public static LibraryViewModelProvider create(LibraryViewModelModule module) {
    return new LibraryViewModelProvider(module);
  }

  public static LibrarySideEffectFactory provideViewModel(LibraryViewModelModule module) {
    return f_2.e(module.provideSideEffectFactory());
  }

  @Override
  public LibrarySideEffectFactory get() {
    return provideViewModel(module);
  }
}
