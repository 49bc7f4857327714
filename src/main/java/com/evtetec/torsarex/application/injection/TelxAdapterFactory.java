/*
 * Supplies an AdapterRegistry that TelxModule.provideTelxConfiguration derives from a Telx
 * instance. Each get() draws Telx and calls the module again. CourierFactory takes the same two
 * inputs, a TelxModule and a Telx provider.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.AdapterRegistry;
import com.evtetec.telx.Telx;

public final class TelxAdapterFactory implements dagger.internal.Factory<AdapterRegistry> {
  private final TelxModule module;

  private final javax.inject.Provider<Telx> telxProvider;

  public TelxAdapterFactory(TelxModule module, javax.inject.Provider<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public AdapterRegistry get() {
    return proxyProvideTelxAdapter(module, telxProvider.get());
  }

  public static TelxAdapterFactory create(TelxModule module, javax.inject.Provider<Telx> telxProvider) {
    return new TelxAdapterFactory(module, telxProvider);
  }

  /**
   * A null registry makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static AdapterRegistry proxyProvideTelxAdapter(TelxModule instance, Telx telx) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTelxConfiguration(telx));
  }
}
