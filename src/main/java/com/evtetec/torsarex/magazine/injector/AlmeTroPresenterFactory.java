package com.evtetec.torsarex.magazine.injector;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import app.android.LayoutResources;
import ws.b_2;

/**
 * Supplies AdaptersByClass from module.provideAdaptersByClass, which is given a LayoutResources.
 */
public final class AlmeTroPresenterFactory implements d_2<AdaptersByClass> {
  private final AlmeTroDependenciesModule module;

  private final b_2<LayoutResources> settingsProvider;

  public AlmeTroPresenterFactory(AlmeTroDependenciesModule module,
      b_2<LayoutResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroPresenterFactory create(AlmeTroDependenciesModule module,
      b_2<LayoutResources> settingsProvider) {
    return new AlmeTroPresenterFactory(module, settingsProvider);
  }

  public static AdaptersByClass providePresenter(AlmeTroDependenciesModule module,
      LayoutResources settings) {
    return f_2.e(module.provideAdaptersByClass(settings));
  }

  @Override
  public AdaptersByClass get() {
    // Reads the LayoutResources provider on each call and asks the module again. Nothing is cached
    // here.
    return providePresenter(module, settingsProvider.get());
  }
}
