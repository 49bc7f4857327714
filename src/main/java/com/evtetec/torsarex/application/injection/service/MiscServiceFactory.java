package com.evtetec.torsarex.application.injection.service;

import library.LibraryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide library mapper
 */
public final class MiscServiceFactory implements Factory<LibraryMapper> {
  /**
   * Takes no providers, because the mapper needs nothing but the module. So get() has no
   * dependencies to resolve.
   */
  private final LibraryModule module;

  public MiscServiceFactory(LibraryModule module) {
    this.module = module;
  }

  public static MiscServiceFactory create(LibraryModule module) {
    return new MiscServiceFactory(module);
  }

  public static LibraryMapper provide(LibraryModule instance) {
    return Preconditions.checkNotNull(instance.provideLibraryMapper());
  }

  @Override public LibraryMapper get() {
    return provide(module);
  }
}
