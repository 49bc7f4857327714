package com.evtetec.search.libsearch.entity.injection;

import app.android.IntegerResources;

public final class EntityMviIntFactory implements dagger.internal.Factory<Integer> {
  private final EntityMviModule module;

  private final javax.inject.Provider<IntegerResources> viewModelProvider;

  public EntityMviIntFactory(EntityMviModule module,
      javax.inject.Provider<IntegerResources> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static EntityMviIntFactory create(EntityMviModule module,
      javax.inject.Provider<IntegerResources> viewModelProvider) {
    return new EntityMviIntFactory(module, viewModelProvider);
  }

  /**
   * Returns the module's span count, and get() boxes it into an Integer. The resources are read
   * from their provider again on every call.
   */
  public static int provideHeight(EntityMviModule instance, IntegerResources viewModelProvider) {
    return instance.provideSpanCount(viewModelProvider);
  }

  @Override
  public Integer get() {
    return provideHeight(module, viewModelProvider.get())  ;
  }
}
