/*
 * Exposes the component's default image loader, typed ImageRequestHandler, as a Dagger Factory;
 * each get() calls getImageLoaderDefault again.
 */
package com.evtetec.articleviewernative.injection;

import imageloader.ImageRequestHandler;

public final class SessionProvider implements dagger.internal.Factory<ImageRequestHandler> {
  private final ArticleViewerNativeDependencies component;

  public SessionProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static SessionProvider create(ArticleViewerNativeDependencies component) {
    return new SessionProvider(component);
  }

  public static ImageRequestHandler provideInstance(ArticleViewerNativeDependencies component) {
    // Despite the session name, this returns an image handler, the same type
    // SecondaryTrackerProvider gives for the gallery. A null return throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getImageLoaderDefault());
  }

  @Override
  public ImageRequestHandler get() {
    return provideInstance(component);
  }
}
