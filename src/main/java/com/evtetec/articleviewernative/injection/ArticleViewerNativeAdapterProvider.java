/*
 * Builds an ArticleImageResolver by passing an ImageUrlResolver to the view module's
 * provideImageUrlResolver, wrapped as a Dagger Factory. The constructor only stores the module and
 * the resolver provider. The resolver is pulled only when get() runs, and provideInstance lets
 * callers that already hold a resolver skip the provider.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.ui.image.ImageUrlResolver;

public final class ArticleViewerNativeAdapterProvider implements dagger.internal.Factory<ArticleImageResolver> {
  private final ArticleViewerNativeViewModule module;

  private final javax.inject.Provider<ImageUrlResolver> imageUrlResolverProvider;

  public ArticleViewerNativeAdapterProvider(ArticleViewerNativeViewModule module, javax.inject.Provider<ImageUrlResolver> imageUrlResolverProvider) {
    this.module = module;
    this.imageUrlResolverProvider = imageUrlResolverProvider;
  }

  public static ArticleViewerNativeAdapterProvider create(ArticleViewerNativeViewModule module, javax.inject.Provider<ImageUrlResolver> imageUrlResolverProvider) {
    return new ArticleViewerNativeAdapterProvider(module, imageUrlResolverProvider);
  }

  public static ArticleImageResolver provideInstance(ArticleViewerNativeViewModule module,
      ImageUrlResolver imageUrlResolver) {
    // The module method is named for ImageUrlResolver, but its result is typed
    // ArticleImageResolver; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideImageUrlResolver(imageUrlResolver));
  }

  @Override
  public ArticleImageResolver get() {
    return provideInstance(module, imageUrlResolverProvider.get());
  }
}
