/*
 * Supplies a ReceiverRegistry that TelxModule.provideTelxRegistry builds from a Telx instance. The
 * Telx comes from the provider, whose type matches what TelxFactory supplies.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.ReceiverRegistry;
import com.evtetec.telx.Telx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelxEventsFactory implements Factory<ReceiverRegistry> {
  private final TelxModule module;

  private final Provider<Telx> telxProvider;

  public TelxEventsFactory(TelxModule module, Provider<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public ReceiverRegistry get() {
    // The Telx is resolved before the module is called, so a failure in obtaining it stops get()
    // before any registry is built.
    return provideTelxEvents(module, telxProvider.get());
  }

  public static TelxEventsFactory create(TelxModule module, Provider<Telx> telxProvider) {
    return new TelxEventsFactory(module, telxProvider);
  }

  public static ReceiverRegistry provideTelxEvents(TelxModule instance, Telx telx) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelxRegistry(telx));
  }
}
