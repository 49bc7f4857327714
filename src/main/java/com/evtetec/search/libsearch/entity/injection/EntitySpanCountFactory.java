package com.evtetec.search.libsearch.entity.injection;

import app.android.IntegerResources;

public final class EntitySpanCountFactory implements dagger.internal.Factory<Integer> {
  private final EntityMviModule module;

  private final javax.inject.Provider<IntegerResources> integerResourcesProvider;

  public EntitySpanCountFactory(EntityMviModule module,
      javax.inject.Provider<IntegerResources> integerResourcesProvider) {
    this.module = module;
    this.integerResourcesProvider = integerResourcesProvider;
  }

  public static EntitySpanCountFactory create(EntityMviModule module,
      javax.inject.Provider<IntegerResources> integerResourcesProvider) {
    return new EntitySpanCountFactory(module, integerResourcesProvider);
  }

  /**
   * Returns the module's span count, and get() boxes it into an Integer. The resources are read
   * from their provider again on every call.
   */
  public static int provideSpanCount(EntityMviModule instance, IntegerResources integerResources) {
    return instance.provideSpanCount(integerResources);
  }

  @Override
  public Integer get() {
    return provideSpanCount(module, integerResourcesProvider.get())  ;
  }
}
