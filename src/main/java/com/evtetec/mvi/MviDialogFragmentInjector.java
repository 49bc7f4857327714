/*
 * Injects an MviDialogFragment in two steps. First it stores a DispatchingAndroidInjector in the
 * fragment's childFragmentInjector field, then it hands a component to injectDependencies. Both
 * values are drawn from their providers on every injectMembers call.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class MviDialogFragmentInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviDialogFragment<D>> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
  private final Provider<D> componentProvider;

  public MviDialogFragmentInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> componentProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(MviDialogFragment<D> instance) {
    // The field is set before injectDependencies runs, so the child injector is already in place
    // when that method is called.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectInjectMviDependencies(instance, componentProvider.get());
  }

  public static <D extends MviComponent<?, ?>> void injectChildFragmentInjector(
      MviDialogFragment<D> instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    // Assigning the field directly needs childFragmentInjector to stay non-private within this
    // package. Whatever value is passed is stored, including null.
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static <D extends MviComponent<?, ?>> void injectInjectMviDependencies(
      MviDialogFragment<D> instance, D component) {
    instance.injectDependencies(component);
  }
}
