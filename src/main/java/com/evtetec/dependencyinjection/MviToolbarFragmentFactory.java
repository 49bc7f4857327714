package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarFragment;

/**
 * T is the concrete fragment type the provider yields. get() returns it widened to
 * MviToolbarFragment<?>, so consumers never see T.
 */
public final class MviToolbarFragmentFactory<T extends MviToolbarFragment<?>> implements gs.d_2<MviToolbarFragment<?>> {
  private final MviToolbarFragmentModule<T> module;

  private final ws.b_2<T> fragmentProvider;

  public MviToolbarFragmentFactory(MviToolbarFragmentModule<T> module,
      ws.b_2<T> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MviToolbarFragment<?> get() {
    return provideFragment(module, fragmentProvider.get());
  }

  public static <T extends MviToolbarFragment<?>> MviToolbarFragmentFactory<T> create(
      MviToolbarFragmentModule<T> module, ws.b_2<T> fragmentProvider) {
    return new MviToolbarFragmentFactory<T>(module, fragmentProvider);
  }

  /**
   * Static form of get(). The bound on T lets only toolbar fragments reach the module.
   */
  public static <T extends MviToolbarFragment<?>> MviToolbarFragment<?> provideFragment(
      MviToolbarFragmentModule<T> module, T fragment) {
    return gs.f_2.e(module.asToolbarFragment(fragment));
  }
}
