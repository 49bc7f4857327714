/*
 * Provides the child FragmentManager of the fragment held by a FragmentScope. It is the manager
 * for fragments nested inside that fragment. get() delegates to provideFragmentManager, which
 * calls getChildFragmentManager() and rejects null.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory2<T extends Fragment> implements Factory<androidx.fragment.app.FragmentManager> {
  private final FragmentScope<T> fragmentProvider;

  public FragmentManagerFactory2(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> androidx.fragment.app.FragmentManager provideFragmentManager(FragmentScope<T> instance) {
    // This uses getChildFragmentManager(), not the parent's manager, so the fragments it manages
    // are those nested in this fragment. A null result throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getChildFragmentManager());
  }

  public static <T extends Fragment> FragmentManagerFactory2<T> create(FragmentScope<T> fragment) {
    return new FragmentManagerFactory2<>(fragment);
  }

  @Override
  public androidx.fragment.app.FragmentManager get() {
    return provideFragmentManager(fragmentProvider);
  }
}
