/*
 * Supplies an AdaptersByClass from PinwheelModule.createPinwheelDelegate, which takes no further
 * dependencies. Each get repeats the module call, and a null result throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProviderFactory implements Factory<AdaptersByClass> {
  private final PinwheelModule module;

  public ClientProviderFactory(PinwheelModule module) {
    this.module = module;
  }

  public static ClientProviderFactory create(PinwheelModule module) {
    return new ClientProviderFactory(module);
  }

  /**
   * Static entry point. The caller supplies the module, and nothing is held between calls.
   */
  public static AdaptersByClass provideClient(PinwheelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createPinwheelDelegate());
  }

  @Override
  public AdaptersByClass get() {
    // Delegates to the static form, so both paths share the same null check.
    return provideClient(module);
  }
}
