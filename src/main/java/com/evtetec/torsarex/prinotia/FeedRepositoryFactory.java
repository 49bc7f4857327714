package com.evtetec.torsarex.prinotia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.injection.ApiComponent;
import javax.inject.Provider;

/**
 * Supplies the kotlin.jvm.functions.Function0<kotlin.Unit> value that PrinoTiaDependenciesFactory takes as media. The
 * module builds it from an ApiComponent via provideRefreshHandler, so search by that name rather
 * than by repository.
 */
public final class FeedRepositoryFactory implements Factory<kotlin.jvm.functions.Function0<kotlin.Unit>> {
  private final HomePrinoTiaDependenciesModule module;

  private final Provider<ApiComponent> repositoryProvider;

  public FeedRepositoryFactory(HomePrinoTiaDependenciesModule module,
      Provider<ApiComponent> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public kotlin.jvm.functions.Function0<kotlin.Unit> get() {
    return provideFeedRepository(module, repositoryProvider.get());
  }

  public static FeedRepositoryFactory create(HomePrinoTiaDependenciesModule module,
      Provider<ApiComponent> repositoryProvider) {
    return new FeedRepositoryFactory(module, repositoryProvider);
  }

  public static kotlin.jvm.functions.Function0<kotlin.Unit> provideFeedRepository(
      HomePrinoTiaDependenciesModule module, ApiComponent repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRefreshHandler(repository));
  }
}
