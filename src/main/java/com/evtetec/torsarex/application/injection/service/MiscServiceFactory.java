/*
 * Supplies a LibraryDataMapper from LibraryModule.provideLibraryMapper, which needs no other
 * dependency. LibraryRepositoryFactory consumes this type through its tokenProvider.
 */
package com.evtetec.torsarex.application.injection.service;

import library.LibraryDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide library mapper
 */
public final class MiscServiceFactory implements Factory<LibraryDataMapper> {
  private final LibraryModule module;

  public MiscServiceFactory(LibraryModule module) {
    this.module = module;
  }

  public static MiscServiceFactory create(LibraryModule module) {
    return new MiscServiceFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static LibraryDataMapper provide(LibraryModule instance) {
    return Preconditions.checkNotNull(instance.provideLibraryMapper());
  }

  /**
   * Every call invokes the module again.
   */
  @Override public LibraryDataMapper get() {
    return provide(module);
  }
}
