package com.evtetec.libissuearchive.injection;

import com.evtetec.navigation.ActivityNavigatorQ;

/**
 * Supplies the ActivityNavigatorQ by asking the dependencies component for its magazine details
 * navigator on every get().
 */
public final class NavigatorFactory implements gs.d_2<ActivityNavigatorQ> {
  private final SyteToDependencies component;

  public NavigatorFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public ActivityNavigatorQ get() {
    return proxyProvideNavigator(component);
  }

  public static NavigatorFactory create(SyteToDependencies component) {
    return new NavigatorFactory(component);
  }

  public static ActivityNavigatorQ proxyProvideNavigator(SyteToDependencies instance) {
    return gs.f_2.e(instance.getAlmeTroNavigator());
  }
}
