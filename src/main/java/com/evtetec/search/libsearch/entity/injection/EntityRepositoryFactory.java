/*
 * Produces an EntityComponent by passing an EntityComponent.Builder and an EntityDependencies
 * instance to EntityComponentModule.createComponent. Both inputs come from providers that are
 * resolved on every get call, with the builder fetched first. As a result, each call invokes
 * createComponent again instead of reusing an earlier result.
 */
package com.evtetec.search.libsearch.entity.injection;

public final class EntityRepositoryFactory implements dagger.internal.Factory<EntityComponent> {
  private final EntityComponentModule module;

  /**
   * Supplies the builder handed to createComponent as its first argument.
   */
  private final javax.inject.Provider<EntityComponent.Builder> optionsProvider;

  private final javax.inject.Provider<EntityDependencies> dependenciesProvider;

  public EntityRepositoryFactory(EntityComponentModule module,
      javax.inject.Provider<EntityComponent.Builder> optionsProvider,
      javax.inject.Provider<EntityDependencies> dependenciesProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static EntityRepositoryFactory create(EntityComponentModule module,
      javax.inject.Provider<EntityComponent.Builder> optionsProvider,
      javax.inject.Provider<EntityDependencies> dependenciesProvider) {
    return new EntityRepositoryFactory(module, optionsProvider, dependenciesProvider);
  }

  public static EntityComponent provideRepository(EntityComponentModule instance,
      EntityComponent.Builder optionsProvider, EntityDependencies dependenciesProvider) {
    // checkNotNullFromProvides throws NullPointerException if createComponent returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createComponent(optionsProvider, dependenciesProvider));
  }

  @Override
  public EntityComponent get() {
    return provideRepository(module, optionsProvider.get() , dependenciesProvider.get())  ;
  }
}
