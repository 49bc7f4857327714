package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;

import dagger.android.DispatchingAndroidInjector;

public final class MviDialogFragmentInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviDialogFragment<D>> {
  public static <D extends MviComponent<?, ?>> void injectChildFragmentInjector(
      MviDialogFragment<D> instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    // Writes the field directly, so childFragmentInjector must stay non-private within this
    // package or this stops compiling.
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static <D extends MviComponent<?, ?>> void injectInjectMviDependencies(
      MviDialogFragment<D> instance, D component) {
    instance.injectMviDependencies(component);
  }
}
