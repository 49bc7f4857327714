/*
 * Builds a SearchComponent by passing a SearchComponent.Builder and a SearchDependencies to
 * SearchComponentFactory.build. get() resolves both providers on each request and forwards them
 * with the held module to the static provideSearchInteractor. Unlike most factories here, the
 * module type is SearchComponentFactory rather than SearchMviModule.
 */
package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<SearchComponent> {
  private final SearchComponentFactory module;

  /**
   * Yields the builder that build receives first, so it must be available before the component can
   * be made.
   */
  private final Provider<SearchComponent.Builder> configProvider;

  /**
   * Yields the SearchDependencies handed to build as its second argument.
   */
  private final Provider<SearchDependencies> stateProvider;

  public SearchInteractorFactory(SearchComponentFactory module,
    Provider<SearchComponent.Builder> configProvider_,
    Provider<SearchDependencies> stateProvider_) {
    this.module = module;
    this.configProvider = configProvider_;
    this.stateProvider = stateProvider_;
  }

  public static SearchInteractorFactory create(SearchComponentFactory module,
      Provider<SearchComponent.Builder> configProvider_,
      Provider<SearchDependencies> stateProvider_) {
    return new SearchInteractorFactory(module, configProvider_, stateProvider_);
  }

  /**
   * This is static so a caller can build the component without a factory instance. The result
   * always goes through Preconditions.checkNotNullFromProvides, the same as in the instance path.
   */
  public static SearchComponent provideSearchInteractor(SearchComponentFactory instance,
      SearchComponent.Builder config, SearchDependencies state) {
    return Preconditions.checkNotNullFromProvides(instance.build(config, state));
  }

  @Override
  public SearchComponent get() {
    // Each call resolves the builder first and then the dependencies, and then asks for a new
    // build, so repeated get() calls go through build again each time.
    return provideSearchInteractor(module, configProvider.get(), stateProvider.get());
  }
}
