/*
 * Provides the SavedStateRegistry of the fragment held by a FragmentScope. get() delegates to
 * provideSavedStateRegistry, which reads getSavedStateRegistry() from the scope and rejects null.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedStateRegistryFactory2<T extends Fragment> implements Factory<androidx.savedstate.SavedStateRegistry> {
  private final FragmentScope<T> fragmentProvider;

  public SavedStateRegistryFactory2(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> SavedStateRegistryFactory2<T> create(FragmentScope<T> fragment) {
    return new SavedStateRegistryFactory2<>(fragment);
  }

  public static <T extends Fragment> androidx.savedstate.SavedStateRegistry provideSavedStateRegistry(FragmentScope<T> instance) {
    // checkNotNullFromProvides returns the registry unchanged, or throws NullPointerException if
    // the scope yields null, so dependents never receive a null registry.
    return Preconditions.checkNotNullFromProvides(instance.getSavedStateRegistry());
  }

  @Override
  public androidx.savedstate.SavedStateRegistry get() {
    return provideSavedStateRegistry(fragmentProvider);
  }
}
