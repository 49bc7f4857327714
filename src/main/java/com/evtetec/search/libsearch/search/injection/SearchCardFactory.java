/*
 * Re-exposes the ComponentCatalog2 that SearchDependencies returns from getParentComponentCatalog,
 * so this graph can inject it; get() queries the dependency interface on every call.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.prism.card.ComponentCatalog2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCardFactory implements Factory<ComponentCatalog2> {
  private final SearchDependencies component;

  public SearchCardFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchCardFactory create(SearchDependencies component) {
    return new SearchCardFactory(component);
  }

  public static ComponentCatalog2 provideSearchCard(SearchDependencies instance) {
    // A null catalog from the dependency throws NullPointerException rather than being bound.
    return Preconditions.checkNotNullFromProvides(instance.getParentComponentCatalog());
  }

  @Override
  public ComponentCatalog2 get() {
    return provideSearchCard(component);
  }
}
