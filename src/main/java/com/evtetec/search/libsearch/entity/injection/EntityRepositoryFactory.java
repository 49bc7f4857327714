package com.evtetec.search.libsearch.entity.injection;

/**
 * Supplies an EntityComponent built by the module's createComponent from a builder and the entity
 * dependencies. Both come from providers and are fetched on every get(), builder first, so no
 * component is shared between calls by this class.
 */
public final class EntityRepositoryFactory implements gs.d_2<EntityComponent> {
  private final EntityComponentModule module;

  private final ws.b_2<EntityComponent.Builder> optionsProvider;

  private final ws.b_2<EntityDependencies> dependenciesProvider;

  public EntityRepositoryFactory(EntityComponentModule module,
      ws.b_2<EntityComponent.Builder> optionsProvider,
      ws.b_2<EntityDependencies> dependenciesProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static EntityRepositoryFactory create(EntityComponentModule module,
      ws.b_2<EntityComponent.Builder> optionsProvider,
      ws.b_2<EntityDependencies> dependenciesProvider) {
    return new EntityRepositoryFactory(module, optionsProvider, dependenciesProvider);
  }

  public static EntityComponent provideRepository(EntityComponentModule instance,
      EntityComponent.Builder optionsProvider, EntityDependencies dependenciesProvider) {
    return gs.f_2.e(instance.createComponent(optionsProvider, dependenciesProvider));
  }

  @Override
  public EntityComponent get() {
    return provideRepository(module, optionsProvider.get() , dependenciesProvider.get())  ;
  }
}
