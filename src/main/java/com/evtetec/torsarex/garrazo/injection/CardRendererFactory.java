/*
 * Builds a ComponentCatalog2 on each get() call from the module's provideCardCatalog, which
 * receives an AppComponentU and a group-card ComponentLayout resolved from their holders. The
 * constructor and create only store the module and holders. The static proxyProvideCardRenderer
 * makes the module call and the null check, and get() is a thin wrapper over it.
 */
package com.evtetec.torsarex.garrazo.injection;

import app.card2.ComponentLayout;
import com.evtetec.torsarex.application.injection.AppComponentU;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.card.ComponentDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardRendererFactory implements Factory<ComponentCatalog2> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final Provider<AppComponentU> cardDependencies;

  private final Provider<ComponentLayout<ComponentDetail.CardDetail.GroupCard>> componentDetailSource;

  public CardRendererFactory(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<AppComponentU> cardDependencies,
      Provider<ComponentLayout<ComponentDetail.CardDetail.GroupCard>> componentDetailSource) {
    this.module = module;
    this.cardDependencies = cardDependencies;
    this.componentDetailSource = componentDetailSource;
  }

  public static CardRendererFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<AppComponentU> cardDependencies,
      Provider<ComponentLayout<ComponentDetail.CardDetail.GroupCard>> componentDetailSource) {
    return new CardRendererFactory(module, cardDependencies, componentDetailSource);
  }

  public static ComponentCatalog2 proxyProvideCardRenderer(
      GarrazoPrinoTiaDependenciesModule instance,
      final AppComponentU cardDependencies,
      final ComponentLayout<ComponentDetail.CardDetail.GroupCard> componentDetailSource) {
    // checkNotNullFromProvides throws a NullPointerException if provideCardCatalog returns null,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardCatalog(cardDependencies, componentDetailSource));
  }

  /**
   * Each call resolves both holders and asks the module again; nothing is kept between calls.
   */
  @Override
  public ComponentCatalog2 get() {
    return proxyProvideCardRenderer(module, cardDependencies.get(), componentDetailSource.get());
  }
}
