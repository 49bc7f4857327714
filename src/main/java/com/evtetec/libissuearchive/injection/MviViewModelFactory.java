/*
 * Produces the MviRenderer by reading an AlmeTroNavigator from navigatorProvider on each get() and
 * passing it to the module's provideAlmeTroInteractor. The factory stores only the module and the
 * provider, so nothing is cached between calls.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.AlmeTroNavigator;

/**
 * Builds the MviRenderer with provideAlmeTroInteractor, fed with the navigator binding.
 */
public final class MviViewModelFactory implements dagger.internal.Factory<MviRenderer> {
  private final SyteToMviModule module;

  private final javax.inject.Provider<AlmeTroNavigator> navigatorProvider;

  public MviViewModelFactory(
      SyteToMviModule module, javax.inject.Provider<AlmeTroNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MviRenderer get() {
    return proxyProvideViewModel(module, navigatorProvider.get());
  }

  public static MviViewModelFactory create(
      SyteToMviModule module, javax.inject.Provider<AlmeTroNavigator> navigatorProvider) {
    return new MviViewModelFactory(module, navigatorProvider);
  }

  public static MviRenderer proxyProvideViewModel(
      SyteToMviModule instance, AlmeTroNavigator navigator) {
    // The precondition check turns a null renderer from the module into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlmeTroInteractor(navigator));
  }
}
