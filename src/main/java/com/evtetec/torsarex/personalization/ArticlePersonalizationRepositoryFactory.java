package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the DownloadPersonalizationRepository from provideFollowRepository, which takes the
 * ServiceSubcomponent. No result is kept between calls.
 */
public final class ArticlePersonalizationRepositoryFactory
    implements d_2<DownloadPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final b_2<ServiceSubcomponent> dependencies;

  public ArticlePersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static ArticlePersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    return new ArticlePersonalizationRepositoryFactory(module, dependencies);
  }

  /**
   * Takes values that are already resolved, so it can run without holders. A null instance throws
   * NullPointerException.
   */
  public static DownloadPersonalizationRepository
      proxyProvideArticlePersonalizationRepository(PersonalizationRepositoryModule instance,
      final ServiceSubcomponent dependencies) {
    return f_2.e(
        instance.provideFollowRepository(dependencies));
  }

  @Override
  public DownloadPersonalizationRepository get() {
    return proxyProvideArticlePersonalizationRepository(module, dependencies.get());
  }
}
