package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's side effect factory as AlmeTroEffectFactory. It takes no inputs,
 * and each get() asks the module again.
 */
public final class AlmeTroViewModelFactoryProvider implements Factory<AlmeTroEffectFactory> {
  private final MagazineViewModelModule module;

  public AlmeTroViewModelFactoryProvider(MagazineViewModelModule module) {
    this.module = module;
  }

  public static AlmeTroViewModelFactoryProvider create(MagazineViewModelModule module) {
    return new AlmeTroViewModelFactoryProvider(module);
  }

  /**
   * A null factory fails here with NullPointerException.
   */
  public static AlmeTroEffectFactory provideViewModelFactory(
      MagazineViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }

  @Override
  public AlmeTroEffectFactory get() {
    return provideViewModelFactory(module);
  }
}
