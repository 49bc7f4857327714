/*
 * Adapts ArticleViewerNativeDependencies to a Dagger Factory for ArticleRepository. The
 * constructor or create only stores the component, and the repository is fetched later, either
 * through get() or through the static provideInstance, which needs no Factory instance.
 */
package com.evtetec.articleviewernative.injection;

import article.model.ArticleRepository;

/**
 * Supplies the component's ArticleRepository, not a theme. Each get() calls getRepository
 * again.
 */
public final class ArticleRepositoryProvider implements dagger.internal.Factory<ArticleRepository> {
  private final ArticleViewerNativeDependencies component;

  public ArticleRepositoryProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static ArticleRepositoryProvider create(ArticleViewerNativeDependencies component) {
    return new ArticleRepositoryProvider(component);
  }

  public static ArticleRepository provideInstance(ArticleViewerNativeDependencies component) {
    // A null from getRepository makes checkNotNullFromProvides throw NullPointerException instead
    // of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getRepository());
  }

  @Override
  public ArticleRepository get() {
    return provideInstance(component);
  }
}
