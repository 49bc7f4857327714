/*
 * Supplies the SendingCourier by calling AudioPlayerDependencies.getCourier each time get() runs;
 * TelxSessionViewModelFactory takes this type as one of its inputs.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final AudioPlayerDependencies component;

  public CourierFactory(AudioPlayerDependencies component) {
    this.component = component;
  }

  @Override
  public SendingCourier get() {
    return provideInstance(component);
  }

  public static CourierFactory create(AudioPlayerDependencies component) {
    return new CourierFactory(component);
  }

  public static SendingCourier provideInstance(AudioPlayerDependencies component) {
    // A null from getCourier becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getCourier());
  }
}
