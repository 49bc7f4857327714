package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.TelxCourier;
import com.evtetec.telx.Telx;

public final class CourierFactory implements gs.d_2<TelxCourier> {
  private final TelxModule module;

  private final ws.b_2<Telx> telxProvider;

  public CourierFactory(TelxModule module, ws.b_2<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public TelxCourier get() {
    // The Telx provider is read once per get() call.
    return proxyProvideCourier(module, telxProvider.get());
  }

  public static CourierFactory create(TelxModule module, ws.b_2<Telx> telxProvider) {
    return new CourierFactory(module, telxProvider);
  }

  /**
   * The module wraps the given Telx in a TelxCourier.
   */
  public static TelxCourier proxyProvideCourier(TelxModule instance, Telx telx) {
    return gs.f_2.e(instance.provideCourier(telx));
  }
}
