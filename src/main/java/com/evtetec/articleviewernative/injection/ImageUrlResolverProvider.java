/*
 * Exposes the component's ImageUrlResolver as a Dagger Factory; each get() calls
 * getImageUrlResolver again and keeps nothing.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.ui.image.ImageUrlResolver;

public final class ImageUrlResolverProvider implements dagger.internal.Factory<ImageUrlResolver> {
  /**
   * Fixed at construction and never replaced.
   */
  private final ArticleViewerNativeDependencies component;

  public ImageUrlResolverProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static ImageUrlResolverProvider create(ArticleViewerNativeDependencies component) {
    return new ImageUrlResolverProvider(component);
  }

  public static ImageUrlResolver provideInstance(ArticleViewerNativeDependencies component) {
    // Its output is the input that ArticleViewerNativeAdapterProvider needs by type; a null from
    // the component throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getImageUrlResolver());
  }

  @Override
  public ImageUrlResolver get() {
    return provideInstance(component);
  }
}
