package com.evtetec.articleviewernative.injection;

import com.evtetec.navigation.PhotoGalleryViewerNavigator;

/**
 * Supplies the component's gallery viewer navigator, typed as PhotoGalleryViewerNavigator. Each get() asks
 * the component again, and nothing is cached here.
 */
public final class NavigationRouterProvider implements dagger.internal.Factory<PhotoGalleryViewerNavigator> {
  private final ArticleViewerNativeDependencies component;

  public NavigationRouterProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static NavigationRouterProvider create(ArticleViewerNativeDependencies component) {
    return new NavigationRouterProvider(component);
  }

  public static PhotoGalleryViewerNavigator provideInstance(ArticleViewerNativeDependencies component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getGalleryViewerNavigator());
  }

  @Override
  public PhotoGalleryViewerNavigator get() {
    return provideInstance(component);
  }
}
