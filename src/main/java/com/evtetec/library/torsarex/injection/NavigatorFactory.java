package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.ActivityNavigatorE;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<ActivityNavigatorE> {
  private final LibraryDependencies services;

  public NavigatorFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static NavigatorFactory create(LibraryDependencies services) {
    return new NavigatorFactory(services);
  }

  /**
   * The ActivityNavigatorE is the services' article viewer navigator. No module step sits in
   * between.
   */
  public static ActivityNavigatorE provideNavigator(LibraryDependencies services) {
    return Preconditions.checkNotNullFromProvides(services.getArticleViewerNavigator());
  }

  @Override
  public ActivityNavigatorE get() {
    return NavigatorFactory.provideNavigator(services);
  }
}
