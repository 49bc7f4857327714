/*
 * Turns a CardsComponent into a CardComponentRenderer through
 * CommonComposePrinoTiaDependenciesModule.provideComponentToComposeRender. On each call, get()
 * resolves the CardsComponent provider once and passes the value through the static
 * provideComposeHelper, which holds the module call and its non-null check.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import catalog.CardsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonComposeHelperFactory implements Factory<CardComponentRenderer> {
  private final CommonComposePrinoTiaDependenciesModule module;

  /**
   * Supplies the CardsComponent; CommonComposePrinoTiaFactory in this package binds that type.
   */
  private final Provider<CardsComponent> sourceProvider;

  public CommonComposeHelperFactory(CommonComposePrinoTiaDependenciesModule module,
      Provider<CardsComponent> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static CommonComposeHelperFactory create(CommonComposePrinoTiaDependenciesModule module,
      Provider<CardsComponent> sourceProvider) {
    return new CommonComposeHelperFactory(module, sourceProvider);
  }

  public static CardComponentRenderer provideComposeHelper(
      CommonComposePrinoTiaDependenciesModule instance, CardsComponent source) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentToComposeRender(source));
  }

  @Override
  public CardComponentRenderer get() {
    return provideComposeHelper(module, sourceProvider.get());
  }
}
