package com.evtetec.libissuearchive.injection;

import com.evtetec.navigation.ActivityNavigatorQ;

/**
 * Supplies the ActivityNavigatorQ by asking the dependencies component for its magazine details
 * navigator on every get().
 */
public final class NavigatorFactory implements dagger.internal.Factory<ActivityNavigatorQ> {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getAlmeTroNavigator());
  }
}
