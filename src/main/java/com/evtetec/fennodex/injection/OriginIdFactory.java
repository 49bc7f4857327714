package com.evtetec.fennodex.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Takes the same Bundle input as IssueIdFactory but calls a different module method, provideOriginId. Both bind
 * a String, so which one an injection point receives is decided outside this class.
 */
public final class OriginIdFactory implements Factory<String> {
  private final FennoDexMviModule module;

  private final Provider<Bundle> bundleProvider;

  public OriginIdFactory(FennoDexMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideOriginId(module, bundleProvider.get());
  }

  public static OriginIdFactory create(FennoDexMviModule module, Provider<Bundle> bundleProvider) {
    return new OriginIdFactory(module, bundleProvider);
  }

  // Nullable binding: the value is passed through without a null check.
  public static String provideOriginId(FennoDexMviModule instance, Bundle bundle) {
    return instance.provideOriginId(bundle);
  }
}
