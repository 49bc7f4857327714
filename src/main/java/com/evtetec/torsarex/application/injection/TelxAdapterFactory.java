package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.AdapterRegistry;
import com.evtetec.telx.Telx;

public final class TelxAdapterFactory implements gs.d_2<AdapterRegistry> {
  private final TelxModule module;

  private final ws.b_2<Telx> telxProvider;

  public TelxAdapterFactory(TelxModule module, ws.b_2<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public AdapterRegistry get() {
    // The Telx is drawn from its provider on every call.
    return proxyProvideTelxAdapter(module, telxProvider.get());
  }

  public static TelxAdapterFactory create(TelxModule module, ws.b_2<Telx> telxProvider) {
    return new TelxAdapterFactory(module, telxProvider);
  }

  /**
   * Calls the module's provideTelxConfiguration with the Telx, and its result is returned as the
   * AdapterRegistry.
   */
  public static AdapterRegistry proxyProvideTelxAdapter(TelxModule instance, Telx telx) {
    return gs.f_2.e(instance.provideTelxConfiguration(telx));
  }
}
