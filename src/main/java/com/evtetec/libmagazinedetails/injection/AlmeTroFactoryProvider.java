/*
 * Obtains the AlmeTroReducer from MagazineViewModelModule.provideViewStateFactory.
 * AlmeTroViewModelProvider takes this same type, but as a Provider, so the view model's module can
 * request it lazily.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view state factory as AlmeTroReducer, requested again on each
 * get().
 */
public final class AlmeTroFactoryProvider implements Factory<AlmeTroReducer> {
  private final MagazineViewModelModule module;

  public AlmeTroFactoryProvider(MagazineViewModelModule module) {
    this.module = module;
  }

  public static AlmeTroFactoryProvider create(MagazineViewModelModule module) {
    return new AlmeTroFactoryProvider(module);
  }

  public static AlmeTroReducer provideFactory(MagazineViewModelModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // consumer never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory());
  }

  @Override
  public AlmeTroReducer get() {
    return provideFactory(module);
  }
}
