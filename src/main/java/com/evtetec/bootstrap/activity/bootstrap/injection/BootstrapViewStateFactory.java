package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;

/**
 * Builds the default BootstrapViewState from a String id. The same String type feeds
 * BootstrapViewConfigFactory, so both see whichever id binding is wired.
 */
public final class BootstrapViewStateFactory implements gs.d_2<BootstrapViewState> {
  private final BootstrapMviModule module;

  private final ws.b_2<String> idProvider;

  public BootstrapViewStateFactory(BootstrapMviModule module, ws.b_2<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static BootstrapViewStateFactory create(BootstrapMviModule module,
      ws.b_2<String> idProvider) {
    return new BootstrapViewStateFactory(module, idProvider);
  }

  public static BootstrapViewState provideViewState(BootstrapMviModule module, String id) {
    return gs.f_2.e(module.createDefaultViewState(id));
  }

  /**
   * The id is read again on every call and nothing is kept between calls.
   */
  @Override
  public BootstrapViewState get() {
    return provideViewState(module, idProvider.get());
  }
}
