package com.evtetec.fennodex.injection;

import android.os.Bundle;
import gs.d_2;
import ws.b_2;

/**
 * Takes the same Bundle input as y_2 but calls a different module method, readOriginId. Both bind
 * a String, so which one an injection point receives is decided outside this class.
 */
public final class z_2 implements d_2<String> {
  private final FennoDexMviModule module;

  private final b_2<Bundle> bundleProvider;

  public z_2(FennoDexMviModule module, b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideIssueTitleFromBundle(module, bundleProvider.get());
  }

  public static z_2 create(FennoDexMviModule module, b_2<Bundle> bundleProvider) {
    return new z_2(module, bundleProvider);
  }

  // Nullable binding: the value is passed through without a null check.
  public static String provideIssueTitleFromBundle(FennoDexMviModule instance, Bundle bundle) {
    return instance.readOriginId(bundle);
  }
}
