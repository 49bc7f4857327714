/*
 * Supplies an EntityIntent built by EntityMviModule.provideInitializeIntent from a String id;
 * get() reads idProvider once per call and passes the id straight through.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntityViewFromIdFactory implements Factory<EntityIntent> {
  private final EntityMviModule module;

  private final Provider<String> idProvider;

  public EntityViewFromIdFactory(EntityMviModule module, Provider<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static EntityViewFromIdFactory create(EntityMviModule module,
      Provider<String> idProvider) {
    return new EntityViewFromIdFactory(module, idProvider);
  }

  public static EntityIntent provideEntityViewFromId(EntityMviModule instance, String id) {
    // Same String input shape as the RetryInitialize factory but a different module method; a null
    // intent throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeIntent(id));
  }

  @Override
  public EntityIntent get() {
    return provideEntityViewFromId(module, idProvider.get());
  }
}
