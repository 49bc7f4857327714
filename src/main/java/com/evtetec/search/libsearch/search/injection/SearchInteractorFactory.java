package com.evtetec.search.libsearch.search.injection;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds a SearchComponent by calling SearchComponentFactory.build with the resolved builder and
 * dependencies. Nothing is kept between calls, so each get() calls build again.
 */
public final class SearchInteractorFactory implements d_2<SearchComponent> {
  private final SearchComponentFactory module;

  private final b_2<SearchComponent.Builder> configProvider;

  private final b_2<SearchDependencies> stateProvider;

  public SearchInteractorFactory(SearchComponentFactory module,
    b_2<SearchComponent.Builder> configProvider_,
    b_2<SearchDependencies> stateProvider_) {
    this.module = module;
    this.configProvider = configProvider_;
    this.stateProvider = stateProvider_;
  }

  public static SearchInteractorFactory create(SearchComponentFactory module,
      b_2<SearchComponent.Builder> configProvider_,
      b_2<SearchDependencies> stateProvider_) {
    return new SearchInteractorFactory(module, configProvider_, stateProvider_);
  }

  /**
   * This is static so a caller can build the component without a factory instance. The result
   * always goes through f_2.e, the same as in the instance path.
   */
  public static SearchComponent provideSearchInteractor(SearchComponentFactory instance,
      SearchComponent.Builder config, SearchDependencies state) {
    return f_2.e(instance.build(config, state));
  }

  @Override
  public SearchComponent get() {
    return provideSearchInteractor(module, configProvider.get(), stateProvider.get());
  }
}
