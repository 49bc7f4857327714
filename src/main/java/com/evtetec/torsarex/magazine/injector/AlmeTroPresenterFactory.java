/*
 * Produces AdaptersByClass by passing the LayoutResources from its provider to
 * AlmeTroDependenciesModule.provideAdaptersByClass. get delegates to the static providePresenter,
 * which throws NullPointerException on a null result. AdaptersByClass is an input of both
 * AlmeTroRepositoryFactory and AlmeTroActivityComponentFactory.
 */
package com.evtetec.torsarex.magazine.injector;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.LayoutResources;
import javax.inject.Provider;

public final class AlmeTroPresenterFactory implements Factory<AdaptersByClass> {
  private final AlmeTroDependenciesModule module;

  /**
   * Yields the LayoutResources, read again on each get.
   */
  private final Provider<LayoutResources> settingsProvider;

  public AlmeTroPresenterFactory(AlmeTroDependenciesModule module,
      Provider<LayoutResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroPresenterFactory create(AlmeTroDependenciesModule module,
      Provider<LayoutResources> settingsProvider) {
    return new AlmeTroPresenterFactory(module, settingsProvider);
  }

  public static AdaptersByClass providePresenter(AlmeTroDependenciesModule module,
      LayoutResources settings) {
    return Preconditions.checkNotNullFromProvides(module.provideAdaptersByClass(settings));
  }

  @Override
  public AdaptersByClass get() {
    return providePresenter(module, settingsProvider.get());
  }
}
