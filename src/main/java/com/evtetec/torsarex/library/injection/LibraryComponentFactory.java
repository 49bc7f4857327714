/*
 * Supplies an ArticleSource that createAccessHistoryService on LibraryDependencyModule builds from
 * a ServiceSubcomponent; TorsaRexLibraryFactory takes this same type through repositoryProvider.
 */
package com.evtetec.torsarex.library.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import app.feed2.ArticleSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryComponentFactory implements Factory<ArticleSource> {
  private final LibraryDependencyModule module;

  private final Provider<ServiceSubcomponent> configProvider;

  public LibraryComponentFactory(LibraryDependencyModule module,
      Provider<ServiceSubcomponent> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static LibraryComponentFactory create(LibraryDependencyModule module,
      Provider<ServiceSubcomponent> configProvider) {
    return new LibraryComponentFactory(module, configProvider);
  }

  public static ArticleSource provideLibraryComponent(LibraryDependencyModule module,
      ServiceSubcomponent config) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createAccessHistoryService(config));
  }

  @Override
  public ArticleSource get() {
    // Resolves configProvider and calls the module again on each get(), with no caching.
    return provideLibraryComponent(module, configProvider.get());
  }
}
