/*
 * Derives a BootstrapViewState from a String read from idProvider, through createDefaultViewState
 * on BootstrapMviModule, each time get() runs.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;

public final class BootstrapViewStateFactory implements dagger.internal.Factory<BootstrapViewState> {
  private final BootstrapMviModule module;

  private final javax.inject.Provider<String> idProvider;

  public BootstrapViewStateFactory(BootstrapMviModule module, javax.inject.Provider<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static BootstrapViewStateFactory create(BootstrapMviModule module,
      javax.inject.Provider<String> idProvider) {
    return new BootstrapViewStateFactory(module, idProvider);
  }

  public static BootstrapViewState provideViewState(BootstrapMviModule module, String id) {
    // The id is forwarded without a null check. Only the resulting state is checked, and a null
    // state throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDefaultViewState(id));
  }

  @Override
  public BootstrapViewState get() {
    // BootstrapViewConfigFactory takes its String the same way, through a Provider<String> read at
    // each get().
    return provideViewState(module, idProvider.get());
  }
}
