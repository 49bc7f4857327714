package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.ReceiverRegistry;
import com.evtetec.telx.Telx;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the ReceiverRegistry for a given Telx through TelxModule.provideTelxRegistry.
 */
public final class TelxEventsFactory implements d_2<ReceiverRegistry> {
  private final TelxModule module;

  private final b_2<Telx> telxProvider;

  public TelxEventsFactory(TelxModule module, b_2<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public ReceiverRegistry get() {
    // The Telx comes from its own provider on each call; this factory does not keep it.
    return provideTelxEvents(module, telxProvider.get());
  }

  public static TelxEventsFactory create(TelxModule module, b_2<Telx> telxProvider) {
    return new TelxEventsFactory(module, telxProvider);
  }

  public static ReceiverRegistry provideTelxEvents(TelxModule instance, Telx telx) {
    return f_2.e(instance.provideTelxRegistry(telx));
  }
}
