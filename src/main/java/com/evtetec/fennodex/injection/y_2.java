package com.evtetec.fennodex.injection;

import android.os.Bundle;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Binds a String that the module's readIssueId reads from the Bundle. Unlike z_2, this factory
 * passes the value through f_2.e before returning it.
 */
public final class y_2 implements d_2<String> {
  private final FennoDexMviModule module;

  private final b_2<Bundle> bundleProvider;

  public y_2(FennoDexMviModule module, b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideIssueIdFromBundle(module, bundleProvider.get());
  }

  public static y_2 create(FennoDexMviModule module, b_2<Bundle> bundleProvider) {
    return new y_2(module, bundleProvider);
  }

  public static String provideIssueIdFromBundle(FennoDexMviModule instance, Bundle bundle) {
    return f_2.e(instance.readIssueId(bundle));
  }
}
