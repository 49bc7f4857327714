package com.evtetec.garrazo.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the bundle id string by reading the garrazo UUID from the bundle that the
 * provider returns. Each get() reads the bundle again.
 */
public final class GarrazoBundleIdFactory implements Factory<String> {
  private final GarrazoMviModule module;

  private final Provider<Bundle> bundleProvider;

  public GarrazoBundleIdFactory(GarrazoMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static GarrazoBundleIdFactory create(GarrazoMviModule module,
      Provider<Bundle> bundleProvider) {
    return new GarrazoBundleIdFactory(module, bundleProvider);
  }

  public static String provideBundleId(GarrazoMviModule instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getGarrazoUuid(bundle));
  }

  @Override
  public String get() {
    return provideBundleId(module, bundleProvider.get());
  }
}
