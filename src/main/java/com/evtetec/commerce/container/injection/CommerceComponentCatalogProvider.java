/*
 * Supplies the ComponentCatalog2 instance by calling getCommerceComponentCatalog on the container
 * dependencies each time get runs; this factory caches nothing.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.prism.card.ComponentCatalog2;

public final class CommerceComponentCatalogProvider implements dagger.internal.Factory<ComponentCatalog2> {
  private final CommerceContainerDependencies dependencies;

  public CommerceComponentCatalogProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ComponentCatalog2 get() {
    return provideCommerceComponentCatalog(dependencies);
  }

  public static CommerceComponentCatalogProvider create(CommerceContainerDependencies dependencies) {
    return new CommerceComponentCatalogProvider(dependencies);
  }

  public static ComponentCatalog2 provideCommerceComponentCatalog(
      CommerceContainerDependencies instance) {
    // Returns its argument unchanged when it is non-null and throws NullPointerException when it
    // is null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCommerceComponentCatalog());
  }
}
