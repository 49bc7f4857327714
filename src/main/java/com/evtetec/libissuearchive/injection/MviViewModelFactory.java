package com.evtetec.libissuearchive.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ActivityNavigatorQ;

/**
 * Builds the MviRenderer with provideAlmeTroInteractor, fed with the navigator binding.
 */
public final class MviViewModelFactory implements dagger.internal.Factory<MviRenderer> {
  private final SyteToMviModule module;

  private final javax.inject.Provider<ActivityNavigatorQ> navigatorProvider;

  public MviViewModelFactory(
      SyteToMviModule module, javax.inject.Provider<ActivityNavigatorQ> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MviRenderer get() {
    return proxyProvideViewModel(module, navigatorProvider.get());
  }

  public static MviViewModelFactory create(
      SyteToMviModule module, javax.inject.Provider<ActivityNavigatorQ> navigatorProvider) {
    return new MviViewModelFactory(module, navigatorProvider);
  }

  public static MviRenderer proxyProvideViewModel(
      SyteToMviModule instance, ActivityNavigatorQ navigator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlmeTroInteractor(navigator));
  }
}
