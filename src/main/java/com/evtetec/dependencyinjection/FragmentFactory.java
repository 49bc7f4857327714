/*
 * Exposes the Fragment held by a FragmentScope as an injectable Fragment. get() delegates to
 * provideFragment, which reads getFragment() and rejects null, so dependents can ask for the plain
 * Fragment type.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory<T extends Fragment> implements Factory<Fragment> {
  private final FragmentScope<T> fragmentProvider;

  public FragmentFactory(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> FragmentFactory<T> create(FragmentScope<T> fragment) {
    return new FragmentFactory<>(fragment);
  }

  public static <T extends Fragment> Fragment provideFragment(FragmentScope<T> instance) {
    // A null from getFragment() makes checkNotNullFromProvides throw NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.getFragment());
  }

  @Override
  public Fragment get() {
    return provideFragment(fragmentProvider);
  }
}
