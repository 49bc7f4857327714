package com.evtetec.torsarex.magazine.injector;

import app.adapters.AdaptersByClass;
import app.magazine2.MagazineContentFactoryImpl;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies MagazineContentFactoryImpl by delegating to module.createContentCardTransformer. This
 * class keeps no result between calls.
 */
public final class AlmeTroRepositoryFactory implements d_2<MagazineContentFactoryImpl> {
  private final AlmeTroDependenciesModule module;

  /**
   * presenterProvider supplies the AdaptersByClass input, and settingsProvider supplies the
   * StringResources input.
   */
  private final b_2<AdaptersByClass> presenterProvider;

  private final b_2<StringResources> settingsProvider;

  public AlmeTroRepositoryFactory(AlmeTroDependenciesModule module,
      b_2<AdaptersByClass> presenterProvider, b_2<StringResources> settingsProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroRepositoryFactory create(AlmeTroDependenciesModule module,
      b_2<AdaptersByClass> presenterProvider, b_2<StringResources> settingsProvider) {
    return new AlmeTroRepositoryFactory(module, presenterProvider, settingsProvider);
  }

  /**
   * Static, so a caller that already holds both inputs can run the same wiring without a factory
   * instance.
   */
  public static MagazineContentFactoryImpl provideRepository(AlmeTroDependenciesModule module,
      AdaptersByClass presenterMap, StringResources settings) {
    return f_2.e(module.createContentCardTransformer(presenterMap, settings));
  }

  @Override
  public MagazineContentFactoryImpl get() {
    // Both providers are read on every call, in parameter order.
    return provideRepository(module, presenterProvider.get(), settingsProvider.get());
  }
}
