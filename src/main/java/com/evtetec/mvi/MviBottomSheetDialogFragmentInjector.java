/*
 * Injects an MviBottomSheetDialogFragment in two steps. First it writes a
 * DispatchingAndroidInjector into the fragment's childFragmentInjector field, then it passes a
 * component to injectDependencies. Each injectMembers call draws a fresh value from both
 * providers.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class MviBottomSheetDialogFragmentInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviBottomSheetDialogFragment<D>> {
  private final Provider<DispatchingAndroidInjector<Object>> childInjectorProvider;
  private final Provider<D> componentProvider;

  public MviBottomSheetDialogFragmentInjector(
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider, Provider<D> componentProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(MviBottomSheetDialogFragment<D> instance) {
    // The field write comes first, so childFragmentInjector is already assigned when
    // injectDependencies is called on the next line.
    injectChildInjector(instance, childInjectorProvider.get());
    injectInjectMviDependencies(instance, componentProvider.get());
  }

  public static <D extends MviComponent<?, ?>> void injectChildInjector(
      MviBottomSheetDialogFragment<D> instance, DispatchingAndroidInjector<Object> childInjector) {
    // This is a direct field write, so childFragmentInjector must stay non-private and visible
    // from this package. The value is stored as given, with no null check.
    instance.childFragmentInjector = childInjector;
  }

  public static <D extends MviComponent<?, ?>> void injectInjectMviDependencies(
      MviBottomSheetDialogFragment<D> instance, D component) {
    instance.injectDependencies(component);
  }
}
