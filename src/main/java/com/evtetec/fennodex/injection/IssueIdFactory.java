package com.evtetec.fennodex.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds a String that the module's provideIssueId reads from the Bundle. Unlike OriginIdFactory, this factory
 * passes the value through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class IssueIdFactory implements Factory<String> {
  private final FennoDexMviModule module;

  private final Provider<Bundle> bundleProvider;

  public IssueIdFactory(FennoDexMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideIssueIdFromBundle(module, bundleProvider.get());
  }

  public static IssueIdFactory create(FennoDexMviModule module, Provider<Bundle> bundleProvider) {
    return new IssueIdFactory(module, bundleProvider);
  }

  public static String provideIssueIdFromBundle(FennoDexMviModule instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueId(bundle));
  }
}
