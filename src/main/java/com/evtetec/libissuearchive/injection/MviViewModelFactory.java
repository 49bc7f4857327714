package com.evtetec.libissuearchive.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ActivityNavigatorQ;

/**
 * Builds the MviRenderer with provideAlmeTroInteractor, fed with the navigator binding.
 */
public final class MviViewModelFactory implements gs.d_2<MviRenderer> {
  private final SyteToMviModule module;

  private final ws.b_2<ActivityNavigatorQ> navigatorProvider;

  public MviViewModelFactory(
      SyteToMviModule module, ws.b_2<ActivityNavigatorQ> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MviRenderer get() {
    return proxyProvideViewModel(module, navigatorProvider.get());
  }

  public static MviViewModelFactory create(
      SyteToMviModule module, ws.b_2<ActivityNavigatorQ> navigatorProvider) {
    return new MviViewModelFactory(module, navigatorProvider);
  }

  public static MviRenderer proxyProvideViewModel(
      SyteToMviModule instance, ActivityNavigatorQ navigator) {
    return gs.f_2.e(instance.provideAlmeTroInteractor(navigator));
  }
}
