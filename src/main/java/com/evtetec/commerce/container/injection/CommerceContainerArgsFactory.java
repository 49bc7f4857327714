/*
 * Builds CommerceArguments by resolving a Bundle from its provider and passing it to the MVI
 * module's provideArgs.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;
import com.evtetec.commerce.container.CommerceArguments;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommerceContainerArgsFactory implements Factory<CommerceArguments> {
  private final CommerceContainerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public CommerceContainerArgsFactory(CommerceContainerMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CommerceContainerArgsFactory create(CommerceContainerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new CommerceContainerArgsFactory(module, bundleProvider);
  }

  /**
   * Returns the result of provideArgs as is, with no null check, so a null from the module reaches
   * the caller instead of raising.
   */
  public static CommerceArguments provideArgs(CommerceContainerMviModule instance,
      Bundle bundleProvider) {
    return instance.provideArgs(bundleProvider);
  }

  /**
   * Resolves the Bundle again on each call, so the module always sees the Bundle the provider
   * gives at that call.
   */
  @Override
  public CommerceArguments get() {
    return provideArgs(module, bundleProvider.get());
  }
}
