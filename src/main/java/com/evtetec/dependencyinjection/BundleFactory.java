/*
 * Supplies the arguments Bundle of the fragment held by a FragmentScope to Dagger. get() delegates
 * to provideBundle, which reads getArguments() from the scope and rejects a null result.
 */
package com.evtetec.dependencyinjection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleFactory<T extends Fragment> implements Factory<Bundle> {
  private final FragmentScope<T> fragmentProvider;

  public BundleFactory(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> Bundle provideBundle(FragmentScope<T> instance) {
    // If getArguments() returns null, checkNotNullFromProvides throws NullPointerException, so the
    // injection site gets an error instead of a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.getArguments());
  }

  public static <T extends Fragment> BundleFactory<T> create(FragmentScope<T> fragment) {
    return new BundleFactory<>(fragment);
  }

  @Override
  public Bundle get() {
    return provideBundle(fragmentProvider);
  }
}
