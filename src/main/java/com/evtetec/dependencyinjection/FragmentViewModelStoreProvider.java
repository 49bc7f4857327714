/*
 * Lets a fragment's ViewModelStoreOwner be injected by reading it from a FragmentScope. The type
 * parameter T lets one class serve any Fragment subtype.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewModelStoreOwner owned by the FragmentScope. It is resolved each time get() runs.
 */
public final class FragmentViewModelStoreProvider<T extends Fragment> implements Factory<ViewModelStoreOwner> {
  /**
   * The FragmentScope for fragments of type T; getViewModelStoreOwner is called on it directly,
   * not through a javax Provider.
   */
  private final FragmentScope<T> fragmentProvider;

  public FragmentViewModelStoreProvider(FragmentScope<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> FragmentViewModelStoreProvider<T> create(
      FragmentScope<T> fragmentProvider) {
    return new FragmentViewModelStoreProvider<T>(fragmentProvider);
  }

  /**
   * T constrains only the FragmentScope argument. If the scope returns a null owner,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static <T extends Fragment> ViewModelStoreOwner provide(FragmentScope<T> instance) {
    return Preconditions.checkNotNullFromProvides(instance.getViewModelStoreOwner());
  }

  @Override
  public ViewModelStoreOwner get() {
    return provide(fragmentProvider);
  }
}
