/*
 * Exposes the module's Personalization.Factory through Dagger;
 * FetchPersonalizationRepositoryFactory takes a provider of this same type as its only input.
 */
package com.evtetec.torsarex.article;

import com.evtetec.prism.card.personalization.Personalization;

public final class ArticlePersonalizationFactory implements dagger.internal.Factory<Personalization.Factory> {
  private final ArticleViewerDependencyModule module;

  public ArticlePersonalizationFactory(ArticleViewerDependencyModule module) {
    this.module = module;
  }

  public static ArticlePersonalizationFactory create(ArticleViewerDependencyModule module) {
    return new ArticlePersonalizationFactory(module);
  }

  public static Personalization.Factory providePersonalization(ArticleViewerDependencyModule module) {
    // A null from providePersonalizationFactory fails here with a NullPointerException instead of
    // reaching a consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePersonalizationFactory());
  }

  @Override
  public Personalization.Factory get() {
    return providePersonalization(module);
  }

}
