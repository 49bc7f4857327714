/*
 * Supplies the ItemListener returned by getBootstrapSplashAnimationEvents on the stored
 * BootstrapDependencies, with no other inputs. get() and the static provideBootstrapSettings do
 * the same work.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import bootstrap.ItemListener;

public final class BootstrapConfigFactory implements dagger.internal.Factory<ItemListener> {
  private final BootstrapDependencies module;

  public BootstrapConfigFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapConfigFactory create(BootstrapDependencies module) {
    return new BootstrapConfigFactory(module);
  }

  public static ItemListener provideBootstrapSettings(BootstrapDependencies module) {
    // A null from getBootstrapSplashAnimationEvents becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getBootstrapSplashAnimationEvents());
  }

  @Override
  public ItemListener get() {
    return provideBootstrapSettings(module);
  }
}
