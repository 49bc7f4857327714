package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.articleviewernative.view.ArticleViewerAction;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;

/**
 * Source of the PublishRelay used by both the viewer event stream and garrazo. They share
 * events only if both receive the same instance.
 */
public final class ArticleViewerRelayProvider implements Factory<PublishRelay<ArticleViewerAction>> {
  private final ArticleViewerDependencyModule module;

  public ArticleViewerRelayProvider(ArticleViewerDependencyModule module) {
    this.module = module;
  }

  public static ArticleViewerRelayProvider create(ArticleViewerDependencyModule module) {
    return new ArticleViewerRelayProvider(module);
  }

  public static PublishRelay<ArticleViewerAction> provideRelay(
      ArticleViewerDependencyModule instance) {
    // Each call runs createHideRelay again.
    return checkNotNullFromProvides(instance.createHideRelay());
  }

  @Override
  public PublishRelay<ArticleViewerAction> get() {
    return provideRelay(module);
  }
}
