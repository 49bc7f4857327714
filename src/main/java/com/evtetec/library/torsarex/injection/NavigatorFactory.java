package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.ActivityNavigatorE;
import gs.d_2;
import gs.f_2;

public final class NavigatorFactory implements d_2<ActivityNavigatorE> {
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
    return f_2.e(services.getArticleViewerNavigator());
  }

  @Override
  public ActivityNavigatorE get() {
    return NavigatorFactory.provideNavigator(services);
  }
}
