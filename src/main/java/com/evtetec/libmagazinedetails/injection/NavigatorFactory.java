package com.evtetec.libmagazinedetails.injection;

import com.evtetec.navigation.ArticleViewerNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the component's article viewer navigator as ArticleViewerNavigator. It is fetched from the
 * component on every get().
 */
public final class NavigatorFactory implements Factory<ArticleViewerNavigator> {
  private final AlmeTroDependencies component;

  public NavigatorFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static NavigatorFactory create(AlmeTroDependencies component) {
    return new NavigatorFactory(component);
  }

  /**
   * Throws NullPointerException if the component supplies null.
   */
  public static ArticleViewerNavigator provideNavigator(AlmeTroDependencies component) {
    return Preconditions.checkNotNullFromProvides(component.getArticleViewerNavigator());
  }

  @Override
  public ArticleViewerNavigator get() {
    return provideNavigator(component);
  }
}
