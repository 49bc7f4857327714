/*
 * Builds MagazineContentFactoryImpl by passing AdaptersByClass and StringResources to
 * AlmeTroDependenciesModule.createContentCardTransformer. get resolves the AdaptersByClass
 * provider before the StringResources provider and hands both to the static provideRepository.
 * AdaptersByClass is the type AlmeTroPresenterFactory returns, and the result here is one of the
 * five inputs of AlmeTroActivityComponentFactory.
 */
package com.evtetec.torsarex.magazine.injector;

import app.adapters.AdaptersByClass;
import app.magazine2.MagazineContentFactoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

public final class AlmeTroRepositoryFactory implements Factory<MagazineContentFactoryImpl> {
  private final AlmeTroDependenciesModule module;

  private final Provider<AdaptersByClass> presenterProvider;

  private final Provider<StringResources> settingsProvider;

  public AlmeTroRepositoryFactory(AlmeTroDependenciesModule module,
      Provider<AdaptersByClass> presenterProvider, Provider<StringResources> settingsProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroRepositoryFactory create(AlmeTroDependenciesModule module,
      Provider<AdaptersByClass> presenterProvider, Provider<StringResources> settingsProvider) {
    return new AlmeTroRepositoryFactory(module, presenterProvider, settingsProvider);
  }

  public static MagazineContentFactoryImpl provideRepository(AlmeTroDependenciesModule module,
      AdaptersByClass presenterMap, StringResources settings) {
    // Returns the module's result unchanged unless it is null, in which case
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createContentCardTransformer(presenterMap, settings));
  }

  @Override
  public MagazineContentFactoryImpl get() {
    return provideRepository(module, presenterProvider.get(), settingsProvider.get());
  }
}
