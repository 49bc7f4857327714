package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;

public final class ClientProviderFactory implements d_2<AdaptersByClass> {
  /**
   * Static-only entry point. The caller supplies the module, and nothing is held between calls.
   */
  public static AdaptersByClass provideClient(PinwheelModule module) {
    return f_2.e(module.createPinwheelDelegate());
  }
}
