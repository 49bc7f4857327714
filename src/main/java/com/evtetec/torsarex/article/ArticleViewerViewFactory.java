/*
 * Static helper that builds an ArticleImageResolver from a ScaledImageUrlResolverSubcomponent via
 * ArticleWorkProvider.createArticleImageUrlResolver, throwing NullPointerException on a null
 * result.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;

/**
 * Its output type is the one ArticleDownloadStoreFactory.provideArticleStore takes as its view
 * argument.
 */
public final class ArticleViewerViewFactory {
  public static ArticleImageResolver provideArticleView(ArticleWorkProvider instance,
      ScaledImageUrlResolverSubcomponent repository) {
    return checkNotNullFromProvides(instance.createArticleImageUrlResolver( repository));
  }
}
