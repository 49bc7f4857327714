package com.evtetec.articleviewernative.injection;

import com.evtetec.navigation.GarrazoFragmentNavigator;

/**
 * Supplies a GarrazoFragmentNavigator taken from getGarrazoFragmentFactory. The getter
 * name and the returned type differ, so trace it by type.
 */
public final class NavigationStackProvider implements dagger.internal.Factory<GarrazoFragmentNavigator> {
  private final ArticleViewerNativeDependencies component;

  public NavigationStackProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static NavigationStackProvider create(ArticleViewerNativeDependencies component) {
    return new NavigationStackProvider(component);
  }

  public static GarrazoFragmentNavigator provideInstance(ArticleViewerNativeDependencies component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getGarrazoFragmentFactory());
  }

  @Override
  public GarrazoFragmentNavigator get() {
    return provideInstance(component);
  }
}
