/*
 * Supplies the ArticleViewerNavigator that LibraryDependencies holds, fetched on every get through
 * the static form.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.ArticleViewerNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<ArticleViewerNavigator> {
  private final LibraryDependencies services;

  public NavigatorFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static NavigatorFactory create(LibraryDependencies services) {
    return new NavigatorFactory(services);
  }

  /**
   * The ArticleViewerNavigator is the services' article viewer navigator. No module step sits in
   * between.
   */
  public static ArticleViewerNavigator provideNavigator(LibraryDependencies services) {
    // checkNotNullFromProvides throws NullPointerException if getArticleViewerNavigator returns
    // null, so injection fails at this point.
    return Preconditions.checkNotNullFromProvides(services.getArticleViewerNavigator());
  }

  @Override
  public ArticleViewerNavigator get() {
    // Nothing is cached; each call reads the navigator from services again.
    return NavigatorFactory.provideNavigator(services);
  }
}
