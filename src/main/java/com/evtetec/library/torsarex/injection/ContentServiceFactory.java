/*
 * Supplies the ImageLoadingDelegate that a LibraryDependencies component returns from
 * getImageLoaderWrapper. get() and the static provideContentService run the same code and keep no
 * copy.
 */
package com.evtetec.library.torsarex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import imageloading.ImageLoadingDelegate;

public final class ContentServiceFactory implements Factory<ImageLoadingDelegate> {
  private final LibraryDependencies component;

  public ContentServiceFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static ContentServiceFactory create(LibraryDependencies component) {
    return new ContentServiceFactory(component);
  }

  public static ImageLoadingDelegate provideContentService(LibraryDependencies component) {
    // A null from the component ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getImageLoaderWrapper());
  }

  @Override
  public ImageLoadingDelegate get() {
    return provideContentService(component);
  }
}
