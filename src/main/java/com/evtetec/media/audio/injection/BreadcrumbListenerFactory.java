/*
 * Exposes the BreadcrumbListener held by AudioPlayerDependencies, reading it through
 * getBreadCrumber on each get(). Unlike the module-backed factories, it takes the dependencies
 * object directly rather than a provider.
 */
package com.evtetec.media.audio.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class BreadcrumbListenerFactory implements dagger.internal.Factory<BreadcrumbListener> {
  private final AudioPlayerDependencies component;

  public BreadcrumbListenerFactory(AudioPlayerDependencies component) {
    this.component = component;
  }

  @Override
  public BreadcrumbListener get() {
    return provideInstance(component);
  }

  public static BreadcrumbListenerFactory create(AudioPlayerDependencies component) {
    return new BreadcrumbListenerFactory(component);
  }

  public static BreadcrumbListener provideInstance(AudioPlayerDependencies component) {
    // A null from getBreadCrumber throws a NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getBreadCrumber());
  }
}
