/*
 * Exposes the component's gallery image loader, typed ImageRequestHandler, as a Dagger Factory;
 * getImageLoaderGallery is called on every get().
 */
package com.evtetec.articleviewernative.injection;

import imageloader.ImageRequestHandler;

public final class SecondaryTrackerProvider implements dagger.internal.Factory<ImageRequestHandler> {
  private final ArticleViewerNativeDependencies component;

  public SecondaryTrackerProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static SecondaryTrackerProvider create(ArticleViewerNativeDependencies component) {
    return new SecondaryTrackerProvider(component);
  }

  public static ImageRequestHandler provideInstance(ArticleViewerNativeDependencies component) {
    // SessionProvider yields the same ImageRequestHandler type from getImageLoaderDefault, so the
    // getter, not the type or class name, tells the two apart. A null return throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getImageLoaderGallery());
  }

  @Override
  public ImageRequestHandler get() {
    return provideInstance(component);
  }
}
