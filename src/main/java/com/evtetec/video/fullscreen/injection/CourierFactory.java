/*
 * Supplies the SendingCourier held by the dependencies object, calling getCourier() on each get()
 * and throwing NullPointerException if it returns null.
 */
package com.evtetec.video.fullscreen.injection;

import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<SendingCourier> {
  private final FullscreenVideoPlayerDependencies dependencies;

  public CourierFactory(FullscreenVideoPlayerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CourierFactory create(FullscreenVideoPlayerDependencies dependencies) {
    return new CourierFactory(dependencies);
  }

  /**
   * Nothing is cached here; whether callers share one courier depends entirely on what
   * getCourier() returns.
   */
  public static SendingCourier provideCourier(FullscreenVideoPlayerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getCourier());
  }

  @Override
  public SendingCourier get() {
    return provideCourier(dependencies);
  }
}
