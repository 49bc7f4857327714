/*
 * Exposes a concretely typed fragment T under the general type MviToolbarFragment<?>. The fragment
 * from the provider is passed to MviToolbarFragmentModule<T>.asToolbarFragment, and get() hands
 * off to the static provideFragment.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarFragment;

public final class MviToolbarFragmentFactory<T extends MviToolbarFragment<?>> implements dagger.internal.Factory<MviToolbarFragment<?>> {
  private final MviToolbarFragmentModule<T> module;

  private final javax.inject.Provider<T> fragmentProvider;

  public MviToolbarFragmentFactory(MviToolbarFragmentModule<T> module,
      javax.inject.Provider<T> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MviToolbarFragment<?> get() {
    // The fragment provider is resolved on each call, so the result reflects whatever T instance
    // the provider currently returns.
    return provideFragment(module, fragmentProvider.get());
  }

  public static <T extends MviToolbarFragment<?>> MviToolbarFragmentFactory<T> create(
      MviToolbarFragmentModule<T> module, javax.inject.Provider<T> fragmentProvider) {
    return new MviToolbarFragmentFactory<T>(module, fragmentProvider);
  }

  public static <T extends MviToolbarFragment<?>> MviToolbarFragment<?> provideFragment(
      MviToolbarFragmentModule<T> module, T fragment) {
    // A null from asToolbarFragment fails with a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.asToolbarFragment(fragment));
  }
}
