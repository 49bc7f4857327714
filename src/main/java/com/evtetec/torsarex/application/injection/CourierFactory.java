/*
 * Supplies a TelxCourier that TelxModule.provideCourier builds from a Telx instance. Each get()
 * draws Telx from its provider again and rejects a null result.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.TelxCourier;
import com.evtetec.telx.Telx;

public final class CourierFactory implements dagger.internal.Factory<TelxCourier> {
  private final TelxModule module;

  private final javax.inject.Provider<Telx> telxProvider;

  public CourierFactory(TelxModule module, javax.inject.Provider<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public TelxCourier get() {
    return proxyProvideCourier(module, telxProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static CourierFactory create(TelxModule module, javax.inject.Provider<Telx> telxProvider) {
    return new CourierFactory(module, telxProvider);
  }

  public static TelxCourier proxyProvideCourier(TelxModule instance, Telx telx) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCourier(telx));
  }
}
