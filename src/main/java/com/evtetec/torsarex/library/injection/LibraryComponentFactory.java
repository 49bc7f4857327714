package com.evtetec.torsarex.library.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import app.feed2.ArticleSource;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the ArticleSource that the module builds from a ServiceSubcomponent.
 */
public final class LibraryComponentFactory implements d_2<ArticleSource> {
  private final LibraryDependencyModule module;

  private final b_2<ServiceSubcomponent> configProvider;

  public LibraryComponentFactory(LibraryDependencyModule module,
      b_2<ServiceSubcomponent> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static LibraryComponentFactory create(LibraryDependencyModule module,
      b_2<ServiceSubcomponent> configProvider) {
    return new LibraryComponentFactory(module, configProvider);
  }

  public static ArticleSource provideLibraryComponent(LibraryDependencyModule module,
      ServiceSubcomponent config) {
    return f_2.e(module.createAccessHistoryService(config));
  }

  @Override
  public ArticleSource get() {
    // The config provider is asked on every call, and nothing here keeps the built source between
    // calls.
    return provideLibraryComponent(module, configProvider.get());
  }
}
