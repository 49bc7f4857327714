/*
 * Builds FilterMenuDependencies by passing an EntityDependencies instance into
 * EntityFilterMenuModule.provideFilterMenuComponent. Unlike the factories that hold
 * EntityDependencies directly, this one resolves it through a provider each time get runs, then
 * delegates to the static provideFilterMenu.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.filterMenu.injection.FilterMenuDependencies;

public final class EntityFilterMenuFactory implements dagger.internal.Factory<FilterMenuDependencies> {
  private final EntityFilterMenuModule module;

  private final javax.inject.Provider<EntityDependencies> dependenciesProvider;

  public EntityFilterMenuFactory(EntityFilterMenuModule module,
      javax.inject.Provider<EntityDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static EntityFilterMenuFactory create(EntityFilterMenuModule module,
      javax.inject.Provider<EntityDependencies> dependenciesProvider) {
    return new EntityFilterMenuFactory(module, dependenciesProvider);
  }

  public static FilterMenuDependencies provideFilterMenu(EntityFilterMenuModule instance,
      EntityDependencies dependenciesProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterMenuComponent(dependenciesProvider));
  }

  @Override
  public FilterMenuDependencies get() {
    // The dependencies are fetched before the module is invoked.
    return provideFilterMenu(module, dependenciesProvider.get())  ;
  }
}
