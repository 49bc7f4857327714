package com.evtetec.fennodex.injection;

import app.bradaro.model.OverflowMenuFactory;

/**
 * Supplies the OverflowMenuFactory returned by getFennoDexMenuItemBuilder. The result is not
 * cached, so each get() asks the component again.
 */
public final class NetworkFactory implements dagger.internal.Factory<OverflowMenuFactory> {
  private final FennoDexDependencies component;

  public NetworkFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public OverflowMenuFactory get() {
    return proxyProvideNetwork(component);
  }

  public static NetworkFactory create(FennoDexDependencies component) {
    return new NetworkFactory(component);
  }

  public static OverflowMenuFactory proxyProvideNetwork(FennoDexDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getFennoDexMenuItemBuilder());
  }
}
