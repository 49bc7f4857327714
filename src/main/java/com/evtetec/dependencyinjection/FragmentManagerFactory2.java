package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the child fragment manager of the scoped fragment through getChildFragmentManager2. It
 * is read on every get(), so it reflects what the scope returns at call time.
 */
public final class FragmentManagerFactory2<T extends Fragment> implements d_2<androidx.fragment.app.w_2> {
  private final FragmentScope<T> fragmentProvider;

  public FragmentManagerFactory2(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> androidx.fragment.app.w_2 provideFragmentManager(FragmentScope<T> instance) {
    return f_2.e(instance.getChildFragmentManager2());
  }

  public static <T extends Fragment> FragmentManagerFactory2<T> create(FragmentScope<T> fragment) {
    return new FragmentManagerFactory2<>(fragment);
  }

  @Override
  public androidx.fragment.app.w_2 get() {
    return provideFragmentManager(fragmentProvider);
  }
}
