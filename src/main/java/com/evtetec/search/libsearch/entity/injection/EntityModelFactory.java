/*
 * Builds an EntityListApi by calling EntityViewModelModule.provideRepository with a boolean flag,
 * a SortableEntity and a CollectionRepository. Each get call resolves the three providers in
 * argument order and passes the values through the static provideModel, which rejects a null
 * result.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.collection.CollectionRepository;
import app.entity.SortableEntity;
import app.search4.EntityListApi;

public final class EntityModelFactory implements dagger.internal.Factory<EntityListApi> {
  private final EntityViewModelModule module;

  /**
   * Holds a boxed Boolean that get unboxes, so a null value from this provider would throw
   * NullPointerException before the module is reached.
   */
  private final javax.inject.Provider<Boolean> flagProvider;

  /**
   * Supplies the SortableEntity passed as the module's second argument, the type
   * EntityPresenterDepFactory produces.
   */
  private final javax.inject.Provider<SortableEntity> factoryProvider;

  /**
   * Supplies the CollectionRepository passed as the third argument.
   */
  private final javax.inject.Provider<CollectionRepository> configProvider;

  public EntityModelFactory(EntityViewModelModule module, javax.inject.Provider<Boolean> flagProvider,
      javax.inject.Provider<SortableEntity> factoryProvider, javax.inject.Provider<CollectionRepository> configProvider) {
    this.module = module;
    this.flagProvider = flagProvider;
    this.factoryProvider = factoryProvider;
    this.configProvider = configProvider;
  }

  public static EntityModelFactory create(EntityViewModelModule module,
      javax.inject.Provider<Boolean> flagProvider, javax.inject.Provider<SortableEntity> factoryProvider,
      javax.inject.Provider<CollectionRepository> configProvider) {
    return new EntityModelFactory(module, flagProvider, factoryProvider, configProvider);
  }

  public static EntityListApi provideModel(EntityViewModelModule instance,
      boolean flagProvider, SortableEntity factoryProvider,
      CollectionRepository configProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(flagProvider, factoryProvider, configProvider));
  }

  @Override
  public EntityListApi get() {
    return provideModel(module, flagProvider.get() , factoryProvider.get() , configProvider.get())  ;
  }
}
