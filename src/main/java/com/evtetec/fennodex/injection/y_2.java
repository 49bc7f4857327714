package com.evtetec.fennodex.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds a String that the module's readIssueId reads from the Bundle. Unlike z_2, this factory
 * passes the value through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class y_2 implements Factory<String> {
  private final FennoDexMviModule module;

  private final Provider<Bundle> bundleProvider;

  public y_2(FennoDexMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideIssueIdFromBundle(module, bundleProvider.get());
  }

  public static y_2 create(FennoDexMviModule module, Provider<Bundle> bundleProvider) {
    return new y_2(module, bundleProvider);
  }

  public static String provideIssueIdFromBundle(FennoDexMviModule instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueId(bundle));
  }
}
