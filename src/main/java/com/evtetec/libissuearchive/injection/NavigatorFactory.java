package com.evtetec.libissuearchive.injection;

import com.evtetec.navigation.AlmeTroNavigator;

/**
 * Supplies the AlmeTroNavigator by asking the dependencies component for its magazine details
 * navigator on every get().
 */
public final class NavigatorFactory implements dagger.internal.Factory<AlmeTroNavigator> {
  private final SyteToDependencies component;

  public NavigatorFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public AlmeTroNavigator get() {
    return proxyProvideNavigator(component);
  }

  public static NavigatorFactory create(SyteToDependencies component) {
    return new NavigatorFactory(component);
  }

  public static AlmeTroNavigator proxyProvideNavigator(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getAlmeTroNavigator());
  }
}
