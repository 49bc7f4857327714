package com.evtetec.torsarex.garrazo.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.card2.ComponentLayout;
import app.prism.layout.ItemDecoratorFactory;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.prism.card.ComponentDetail;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the group card layout from provideGroupCardLayout, using a RecyclerView.u_2, an
 * ItemDecoratorFactory and the ComponentCatalog2 holder.
 */
public final class ComponentDetailProviderFactory implements
    d_2<ComponentLayout<ComponentDetail.Card.GroupCard>> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final b_2<RecyclerView.u_2> recycledViewPool;

  private final b_2<ItemDecoratorFactory> feedPresenter;

  private final b_2<ComponentCatalog2> cardRenderer;

  public ComponentDetailProviderFactory(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<RecyclerView.u_2> recycledViewPool,
      b_2<ItemDecoratorFactory> feedPresenter,
      b_2<ComponentCatalog2> cardRenderer) {
    this.module = module;
    this.recycledViewPool = recycledViewPool;
    this.feedPresenter = feedPresenter;
    this.cardRenderer = cardRenderer;
  }

  public static ComponentDetailProviderFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<RecyclerView.u_2> recycledViewPool,
      b_2<ItemDecoratorFactory> feedPresenter,
      b_2<ComponentCatalog2> cardRenderer) {
    return new ComponentDetailProviderFactory(
        module, recycledViewPool, feedPresenter, cardRenderer);
  }

  /**
   * cardRenderer stays a holder and is not resolved here. CardRendererFactory itself resolves a
   * group card layout, so if the two are wired to each other, resolving here would make each get()
   * call the other without end.
   */
  public static ComponentLayout<ComponentDetail.Card.GroupCard> proxyProvideComponentDetailSource(
      GarrazoPrinoTiaDependenciesModule instance,
      final RecyclerView.u_2 recycledViewPool,
      final ItemDecoratorFactory feedPresenter,
      b_2<ComponentCatalog2> cardRenderer) {
    return f_2.e(
        instance.provideGroupCardLayout(recycledViewPool, feedPresenter, cardRenderer));
  }

  @Override
  public ComponentLayout<ComponentDetail.Card.GroupCard> get() {
    return proxyProvideComponentDetailSource(
        module, recycledViewPool.get(), feedPresenter.get(), cardRenderer);
  }
}
