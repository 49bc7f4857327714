/*
 * Supplies the ArticleImageResolver by passing a ScaledImageUrlResolverSubcomponent to
 * ArticleServiceModule.provideImageUrlResolver. The result is checked for null before it is
 * returned.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide image resolver
 */
public final class ArticleViewerFactory implements Factory<ArticleImageResolver> {
  private final ArticleServiceModule module;

  /**
   * Yields the subcomponent that the module turns into the resolver. It is resolved on every get
   * call, not once at construction.
   */
  private final Provider<ScaledImageUrlResolverSubcomponent> imageProvider;

  public ArticleViewerFactory(ArticleServiceModule module,
      Provider<ScaledImageUrlResolverSubcomponent> imageProvider) {
    this.module = module;
    this.imageProvider = imageProvider;
  }

  public static ArticleViewerFactory create(ArticleServiceModule module,
      Provider<ScaledImageUrlResolverSubcomponent> imageProvider) {
    return new ArticleViewerFactory(module, imageProvider);
  }

  public static ArticleImageResolver provide(ArticleServiceModule instance,
      ScaledImageUrlResolverSubcomponent image) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideImageUrlResolver(image));
  }

  @Override public ArticleImageResolver get() {
    return provide(module, imageProvider.get());
  }
}
