/*
 * Static lookup of the parent ComponentCatalog2 from the view-binding dependencies. The class is
 * abstract and defines no get(), and a null catalog throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.prism.card.ComponentCatalog2;

import dagger.internal.Preconditions;

public abstract class CardProvider implements dagger.internal.Factory<ComponentCatalog2> {
  public static ComponentCatalog2 provideCard(
      EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getParentComponentCatalog());
  }
}
