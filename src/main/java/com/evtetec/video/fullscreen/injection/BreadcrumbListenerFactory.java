/*
 * Supplies a BreadcrumbListener by asking the dependencies object for its getBreadCrumber() value
 * on each get() call, and fails with a NullPointerException if that value is null.
 */
package com.evtetec.video.fullscreen.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BreadcrumbListenerFactory implements Factory<BreadcrumbListener> {
  private final FullscreenVideoPlayerDependencies dependencies;

  public BreadcrumbListenerFactory(FullscreenVideoPlayerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static BreadcrumbListenerFactory create(FullscreenVideoPlayerDependencies dependencies) {
    return new BreadcrumbListenerFactory(dependencies);
  }

  /**
   * get() delegates here; checkNotNullFromProvides rejects a null result instead of passing it on
   * to whatever receives the listener.
   */
  public static BreadcrumbListener provideBreadcrumbListener(FullscreenVideoPlayerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideBreadcrumbListener(dependencies);
  }
}
