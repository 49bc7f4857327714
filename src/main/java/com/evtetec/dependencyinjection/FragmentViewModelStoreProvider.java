package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import dagger.internal.Factory;
import gs.f_2;

/**
 * Supplies the k0_2 owned by the FragmentScope. It is resolved each time get() runs.
 */
public final class FragmentViewModelStoreProvider<T extends Fragment> implements Factory<k0_2> {
  private final FragmentScope<T> fragmentProvider;

  public FragmentViewModelStoreProvider(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> FragmentViewModelStoreProvider<T> create(
      FragmentScope<T> fragmentProvider) {
    return new FragmentViewModelStoreProvider<T>(fragmentProvider);
  }

  /**
   * The value is read from FragmentScope.getViewModelStoreOwner at call time, so it follows that
   * scope's current state.
   */
  public static <T extends Fragment> k0_2 provide(FragmentScope<T> instance) {
    return f_2.e(instance.getViewModelStoreOwner());
  }

  @Override
  public k0_2 get() {
    return provide(fragmentProvider);
  }
}
