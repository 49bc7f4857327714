package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the saved-state registry of the scoped fragment. It is read from the scope on every
 * get() rather than captured at construction.
 */
public final class SavedStateRegistryFactory2<T extends Fragment> implements d_2<androidx.savedstate.a_2> {
  private final FragmentScope<T> fragmentProvider;

  public SavedStateRegistryFactory2(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> SavedStateRegistryFactory2<T> create(FragmentScope<T> fragment) {
    return new SavedStateRegistryFactory2<>(fragment);
  }

  public static <T extends Fragment> androidx.savedstate.a_2 provideSavedStateRegistry(FragmentScope<T> instance) {
    return f_2.e(instance.getSavedStateRegistry());
  }

  @Override
  public androidx.savedstate.a_2 get() {
    return provideSavedStateRegistry(fragmentProvider);
  }
}
