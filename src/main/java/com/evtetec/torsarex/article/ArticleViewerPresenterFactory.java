/*
 * Supplies an ArticleViewerContextHolder from the module's createBuilderContext with no other
 * inputs; ArticleViewerCourierFactory takes a provider of this same type.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import article.viewer.ArticleViewerContextHolder;

import dagger.internal.Factory;

public final class ArticleViewerPresenterFactory implements Factory<ArticleViewerContextHolder> {
  private final ArticleViewerDependencyModule module;

  public ArticleViewerPresenterFactory(ArticleViewerDependencyModule module) {
    this.module = module;
  }

  public static ArticleViewerPresenterFactory create(ArticleViewerDependencyModule module) {
    return new ArticleViewerPresenterFactory(module);
  }

  public static ArticleViewerContextHolder providePresenter(ArticleViewerDependencyModule instance) {
    // Rejects a null holder with NullPointerException; each call asks the module again.
    return checkNotNullFromProvides(instance.createBuilderContext());
  }

  @Override
  public ArticleViewerContextHolder get() {
    return providePresenter(module);
  }
}
