/*
 * Derives a LocalDecisionContext from a Bundle through the MVI module's provideModel, resolving
 * the Bundle on each get() and rejecting a null result.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import decision.LocalDecisionContext;
import javax.inject.Provider;

public final class CommerceContainerBundleModelFactory implements Factory<LocalDecisionContext> {
  private final CommerceContainerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public CommerceContainerBundleModelFactory(CommerceContainerMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CommerceContainerBundleModelFactory create(CommerceContainerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new CommerceContainerBundleModelFactory(module, bundleProvider);
  }

  /**
   * Each call asks the module again and keeps no cache, so two calls with the same Bundle can give
   * distinct contexts if the module builds new ones.
   */
  public static LocalDecisionContext provideModel(CommerceContainerMviModule instance,
      Bundle bundleProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(bundleProvider));
  }

  @Override
  public LocalDecisionContext get() {
    return provideModel(module, bundleProvider.get());
  }
}
