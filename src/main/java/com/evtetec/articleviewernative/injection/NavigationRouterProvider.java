package com.evtetec.articleviewernative.injection;

import com.evtetec.navigation.ActivityNavigatorT;

/**
 * Supplies the component's gallery viewer navigator, typed as ActivityNavigatorT. Each get() asks
 * the component again, and nothing is cached here.
 */
public final class NavigationRouterProvider implements dagger.internal.Factory<ActivityNavigatorT> {
  private final ArticleViewerNativeDependencies component;

  public NavigationRouterProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static NavigationRouterProvider create(ArticleViewerNativeDependencies component) {
    return new NavigationRouterProvider(component);
  }

  public static ActivityNavigatorT provideInstance(ArticleViewerNativeDependencies component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getGalleryViewerNavigator());
  }

  @Override
  public ActivityNavigatorT get() {
    return provideInstance(component);
  }
}
