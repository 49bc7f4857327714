package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.filterMenu.injection.FilterMenuDependencies;

/**
 * Builds the filter menu dependencies through the module from the entity dependencies. Since those
 * arrive through a provider, each get() resolves them again before calling
 * provideFilterMenuComponent.
 */
public final class EntityFilterMenuFactory implements gs.d_2<FilterMenuDependencies> {
  private final EntityFilterMenuModule module;

  private final ws.b_2<EntityDependencies> dependenciesProvider;

  public EntityFilterMenuFactory(EntityFilterMenuModule module,
      ws.b_2<EntityDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static EntityFilterMenuFactory create(EntityFilterMenuModule module,
      ws.b_2<EntityDependencies> dependenciesProvider) {
    return new EntityFilterMenuFactory(module, dependenciesProvider);
  }

  public static FilterMenuDependencies provideFilterMenu(EntityFilterMenuModule instance,
      EntityDependencies dependenciesProvider) {
    return gs.f_2.e(instance.provideFilterMenuComponent(dependenciesProvider));
  }

  @Override
  public FilterMenuDependencies get() {
    return provideFilterMenu(module, dependenciesProvider.get())  ;
  }
}
