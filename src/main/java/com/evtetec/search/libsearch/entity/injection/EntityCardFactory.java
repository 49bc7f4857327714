/*
 * Exposes the parent ComponentCatalog2 from EntityDependencies.getParentComponentCatalog as an
 * injectable ComponentCatalog2, with no transformation, since get just forwards the call.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.prism.card.ComponentCatalog2;

public final class EntityCardFactory implements dagger.internal.Factory<ComponentCatalog2> {
  private final EntityDependencies dependencies;

  public EntityCardFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityCardFactory create(EntityDependencies dependencies) {
    return new EntityCardFactory(dependencies);
  }

  public static ComponentCatalog2 provideCard(EntityDependencies instance) {
    // Fails with NullPointerException when the dependencies return a null catalog.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getParentComponentCatalog());
  }

  @Override
  public ComponentCatalog2 get() {
    return provideCard(dependencies)  ;
  }
}
