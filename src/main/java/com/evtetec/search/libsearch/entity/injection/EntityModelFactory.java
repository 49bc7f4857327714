package com.evtetec.search.libsearch.entity.injection;

import app.collection.CollectionRepository;
import app.entity.SortableEntity;
import app.search4.EntityListApi;

/**
 * Builds the entity list API from a flag, the sortable entity and the collection repository, all
 * taken from providers.
 */
public final class EntityModelFactory implements gs.d_2<EntityListApi> {
  private final EntityViewModelModule module;

  private final ws.b_2<Boolean> flagProvider;

  private final ws.b_2<SortableEntity> factoryProvider;

  private final ws.b_2<CollectionRepository> configProvider;

  public EntityModelFactory(EntityViewModelModule module, ws.b_2<Boolean> flagProvider,
      ws.b_2<SortableEntity> factoryProvider, ws.b_2<CollectionRepository> configProvider) {
    this.module = module;
    this.flagProvider = flagProvider;
    this.factoryProvider = factoryProvider;
    this.configProvider = configProvider;
  }

  public static EntityModelFactory create(EntityViewModelModule module,
      ws.b_2<Boolean> flagProvider, ws.b_2<SortableEntity> factoryProvider,
      ws.b_2<CollectionRepository> configProvider) {
    return new EntityModelFactory(module, flagProvider, factoryProvider, configProvider);
  }

  public static EntityListApi provideModel(EntityViewModelModule instance,
      boolean flagProvider, SortableEntity factoryProvider,
      CollectionRepository configProvider) {
    return gs.f_2.e(instance.provideRepository(flagProvider, factoryProvider, configProvider));
  }

  @Override
  public EntityListApi get() {
    // The flag is unboxed to boolean here, so a null Boolean throws NullPointerException before
    // the module runs. Providers are read left to right on every call.
    return provideModel(module, flagProvider.get() , factoryProvider.get() , configProvider.get())  ;
  }
}
