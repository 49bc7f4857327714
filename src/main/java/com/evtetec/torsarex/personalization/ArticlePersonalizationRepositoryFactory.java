/*
 * Supplies a DownloadPersonalizationRepository by resolving a ServiceSubcomponent on each get()
 * call and passing it to the module's provideFollowRepository. The static
 * proxyProvideArticlePersonalizationRepository makes that call and the null check, so the same
 * result can be had without a factory instance.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticlePersonalizationRepositoryFactory
    implements Factory<DownloadPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final Provider<ServiceSubcomponent> dependencies;

  public ArticlePersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static ArticlePersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    return new ArticlePersonalizationRepositoryFactory(module, dependencies);
  }

  public static DownloadPersonalizationRepository
      proxyProvideArticlePersonalizationRepository(PersonalizationRepositoryModule instance,
      final ServiceSubcomponent dependencies) {
    // Throws a NullPointerException if provideFollowRepository returns null instead of handing
    // null on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFollowRepository(dependencies));
  }

  /**
   * Each call resolves the holder and asks the module again.
   */
  @Override
  public DownloadPersonalizationRepository get() {
    return proxyProvideArticlePersonalizationRepository(module, dependencies.get());
  }
}
