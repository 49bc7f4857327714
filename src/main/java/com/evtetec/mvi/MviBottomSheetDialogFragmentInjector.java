package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;

import dagger.android.DispatchingAndroidInjector;

/**
 * Static injection helpers for MviBottomSheetDialogFragment, one per member that gets a value.
 */
public final class MviBottomSheetDialogFragmentInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviBottomSheetDialogFragment<D>> {
  public static <D extends MviComponent<?, ?>> void injectChildInjector(
      MviBottomSheetDialogFragment<D> instance, DispatchingAndroidInjector<Object> childInjector) {
    // Writes the field directly, so childInjector must stay non-private within this package or
    // this stops compiling.
    instance.childInjector = childInjector;
  }

  public static <D extends MviComponent<?, ?>> void injectInjectMviDependencies(
      MviBottomSheetDialogFragment<D> instance, D component) {
    instance.injectMviDependencies(component);
  }
}
