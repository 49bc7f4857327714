/*
 * Produces a ComponentActionHandler from a CardsComponent. get() resolves the CardsComponent held
 * in actionSource, and provideInstance hands it to the module's provideComponentActionHandler,
 * throwing through checkNotNullFromProvides if the module returns null. Nothing is cached, so each
 * get() reaches the module again.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.ComponentActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import catalog.CardsComponent;
import javax.inject.Provider;

public final class CommonComposeComponentActionHandlerFactory implements Factory<ComponentActionHandler> {
  private final CommonComposePrinoTiaDependenciesModule module;

  private final Provider<CardsComponent> actionSource;

  public CommonComposeComponentActionHandlerFactory(
      CommonComposePrinoTiaDependenciesModule module,
      Provider<CardsComponent> actionSource) {
    this.module = module;
    this.actionSource = actionSource;
  }

  public static CommonComposeComponentActionHandlerFactory create(
      CommonComposePrinoTiaDependenciesModule module,
      Provider<CardsComponent> actionSource) {
    return new CommonComposeComponentActionHandlerFactory(module, actionSource);
  }

  public static ComponentActionHandler provideInstance(
      CommonComposePrinoTiaDependenciesModule module, CardsComponent actionSource) {
    return Preconditions.checkNotNullFromProvides(module.provideComponentActionHandler(actionSource));
  }

  @Override
  public ComponentActionHandler get() {
    // actionSource is resolved on every call, so a failure there surfaces from get() before the
    // module is touched.
    return provideInstance(module, actionSource.get());
  }
}
