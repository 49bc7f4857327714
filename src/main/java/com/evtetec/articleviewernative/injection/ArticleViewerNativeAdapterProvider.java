package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.ui.image.ImageUrlResolver;

/**
 * Supplies the ArticleImageResolver that the view module builds from an ImageUrlResolver.
 */
public final class ArticleViewerNativeAdapterProvider implements gs.d_2<ArticleImageResolver> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<ImageUrlResolver> imageUrlResolverProvider;

  public ArticleViewerNativeAdapterProvider(ArticleViewerNativeViewModule module, ws.b_2<ImageUrlResolver> imageUrlResolverProvider) {
    this.module = module;
    this.imageUrlResolverProvider = imageUrlResolverProvider;
  }

  public static ArticleViewerNativeAdapterProvider create(ArticleViewerNativeViewModule module, ws.b_2<ImageUrlResolver> imageUrlResolverProvider) {
    return new ArticleViewerNativeAdapterProvider(module, imageUrlResolverProvider);
  }

  public static ArticleImageResolver provideInstance(ArticleViewerNativeViewModule module,
      ImageUrlResolver imageUrlResolver) {
    return gs.f_2.e(module.provideArticleImageUrlResolver(imageUrlResolver));
  }

  @Override
  public ArticleImageResolver get() {
    // The URL resolver is pulled on every call, so this class keeps no resolver of its own between
    // calls.
    return provideInstance(module, imageUrlResolverProvider.get());
  }
}
