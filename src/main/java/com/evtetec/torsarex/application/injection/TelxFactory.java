package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.Telx;

import gs.d_2;
import gs.f_2;
import hs.w_2;
import ws.b_2;

/**
 * Builds Telx from TelxModule.provideTelx, which takes the w_2<Boolean> enabled value.
 */
public final class TelxFactory implements d_2<Telx> {
  private final TelxModule module;

  private final b_2<w_2<Boolean>> enabledProvider;

  public TelxFactory(TelxModule module, b_2<w_2<Boolean>> enabledProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public Telx get() {
    // The enabled value is fetched from its provider per call, not captured at construction.
    return provideTelx(module, enabledProvider.get());
  }

  public static TelxFactory create(TelxModule module,
      b_2<w_2<Boolean>> enabledProvider) {
    return new TelxFactory(module, enabledProvider);
  }

  public static Telx provideTelx(TelxModule instance, w_2<Boolean> enabled) {
    return f_2.e(instance.provideTelx(enabled));
  }
}
