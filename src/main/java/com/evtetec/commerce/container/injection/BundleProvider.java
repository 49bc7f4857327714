/*
 * Supplies the container fragment's argument Bundle. Each get call takes the current fragment from
 * its provider and passes it to the fragment module's provideFragmentArguments, failing with
 * NullPointerException if the module returns null.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.commerce.container.CommerceContainerFragment;

public final class BundleProvider implements dagger.internal.Factory<Bundle> {
  private final CommerceContainerFragmentModule module;

  private final javax.inject.Provider<CommerceContainerFragment> containerProvider;

  public BundleProvider(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, containerProvider.get());
  }

  public static BundleProvider create(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    return new BundleProvider(module, containerProvider);
  }

  public static Bundle provideBundle(CommerceContainerFragmentModule instance,
      CommerceContainerFragment fragment) {
    // The fragment is passed straight through, so the module alone decides which Bundle comes
    // back.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFragmentArguments(fragment));
  }
}
