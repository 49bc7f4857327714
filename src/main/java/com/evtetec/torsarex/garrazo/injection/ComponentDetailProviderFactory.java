/*
 * Builds the group-card ComponentLayout on each get() call through the module's
 * provideGroupCardLayout. The pool and decorator factory are resolved before that call, but the
 * ComponentCatalog2 holder is handed over unresolved, so building a layout does not build a
 * catalog. CardRendererFactory resolves a layout to build its catalog. If the two holders are
 * wired to each other's factories, resolving the catalog here would build a layout again and loop.
 */
package com.evtetec.torsarex.garrazo.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.card2.ComponentLayout;
import app.prism.layout.ItemDecoratorFactory;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.card.ComponentDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the group card layout from provideGroupCardLayout, using a RecyclerView.RecycledViewPool, an
 * ItemDecoratorFactory and the ComponentCatalog2 holder.
 */
public final class ComponentDetailProviderFactory implements
    Factory<ComponentLayout<ComponentDetail.CardDetail.GroupCard>> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final Provider<RecyclerView.RecycledViewPool> recycledViewPool;

  private final Provider<ItemDecoratorFactory> feedPresenter;

  /**
   * Kept as a holder and never resolved in this class; the module decides when, or whether, to
   * call get() on it.
   */
  private final Provider<ComponentCatalog2> cardRenderer;

  public ComponentDetailProviderFactory(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<RecyclerView.RecycledViewPool> recycledViewPool,
      Provider<ItemDecoratorFactory> feedPresenter,
      Provider<ComponentCatalog2> cardRenderer) {
    this.module = module;
    this.recycledViewPool = recycledViewPool;
    this.feedPresenter = feedPresenter;
    this.cardRenderer = cardRenderer;
  }

  public static ComponentDetailProviderFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<RecyclerView.RecycledViewPool> recycledViewPool,
      Provider<ItemDecoratorFactory> feedPresenter,
      Provider<ComponentCatalog2> cardRenderer) {
    return new ComponentDetailProviderFactory(
        module, recycledViewPool, feedPresenter, cardRenderer);
  }

  public static ComponentLayout<ComponentDetail.CardDetail.GroupCard> proxyProvideComponentDetailSource(
      GarrazoPrinoTiaDependenciesModule instance,
      final RecyclerView.RecycledViewPool recycledViewPool,
      final ItemDecoratorFactory feedPresenter,
      Provider<ComponentCatalog2> cardRenderer) {
    // Throws a NullPointerException instead of returning null if provideGroupCardLayout gives
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGroupCardLayout(recycledViewPool, feedPresenter, cardRenderer));
  }

  /**
   * Resolves recycledViewPool and then feedPresenter, then calls the module; a fresh layout is
   * requested on every call.
   */
  @Override
  public ComponentLayout<ComponentDetail.CardDetail.GroupCard> get() {
    return proxyProvideComponentDetailSource(
        module, recycledViewPool.get(), feedPresenter.get(), cardRenderer);
  }
}
