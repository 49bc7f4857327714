package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.prism.card.ComponentCatalog2;

import gs.f_2;

public final class CardProvider implements gs.d_2<ComponentCatalog2> {
  /**
   * Reads the parent component catalog from the view-binding dependencies, not from the layout
   * dependencies.
   */
  public static ComponentCatalog2 provideCard(
      EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies dependencies) {
    return f_2.e(dependencies.getParentComponentCatalog());
  }
}
