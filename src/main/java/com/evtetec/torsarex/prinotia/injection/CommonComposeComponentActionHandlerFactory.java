package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.ComponentActionHandler;
import gs.d_2;
import gs.f_2;
import catalog.CardsComponent;
import ws.b_2;

/**
 * Supplies a ComponentActionHandler by passing a CardsComponent to the common compose module.
 * Nothing is cached, so each get() resolves actionSource and asks the module again.
 */
public final class CommonComposeComponentActionHandlerFactory implements d_2<ComponentActionHandler> {
  private final CommonComposePrinoTiaDependenciesModule module;

  /**
   * actionSource carries a CardsComponent provider, and that value is the only input to
   * provideComponentActionHandler.
   */
  private final b_2<CardsComponent> actionSource;

  public CommonComposeComponentActionHandlerFactory(
      CommonComposePrinoTiaDependenciesModule module,
      b_2<CardsComponent> actionSource) {
    this.module = module;
    this.actionSource = actionSource;
  }

  public static CommonComposeComponentActionHandlerFactory create(
      CommonComposePrinoTiaDependenciesModule module,
      b_2<CardsComponent> actionSource) {
    return new CommonComposeComponentActionHandlerFactory(module, actionSource);
  }

  public static ComponentActionHandler provideInstance(
      CommonComposePrinoTiaDependenciesModule module, CardsComponent actionSource) {
    return f_2.e(module.provideComponentActionHandler(actionSource));
  }

  @Override
  public ComponentActionHandler get() {
    return provideInstance(module, actionSource.get());
  }
}
