/*
 * Builds the CommerceContainer from a Bundle through the MVI module's provideState, resolving the
 * Bundle on each get().
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;
import container.CommerceContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommerceContainerStateFactory implements Factory<CommerceContainer> {
  private final CommerceContainerMviModule module;

  private final Provider<Bundle> bundleProvider;

  public CommerceContainerStateFactory(CommerceContainerMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CommerceContainerStateFactory create(CommerceContainerMviModule module,
      Provider<Bundle> bundleProvider) {
    return new CommerceContainerStateFactory(module, bundleProvider);
  }

  /**
   * Returns the result of provideState without a null check, so a null container is passed to the
   * caller rather than raising; CommerceContainerUseCaseFactory and
   * CommerceContainerViewEventsFactory take this type as input.
   */
  public static CommerceContainer provideState(CommerceContainerMviModule instance,
      Bundle bundleProvider) {
    return instance.provideState(bundleProvider);
  }

  @Override
  public CommerceContainer get() {
    return provideState(module, bundleProvider.get());
  }
}
