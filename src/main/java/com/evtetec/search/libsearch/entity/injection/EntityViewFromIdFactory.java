package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds an EntityIntent from a String id via provideEntityIntent. The id is read again on every
 * get(), so nothing ties the intent to an earlier id.
 */
public final class EntityViewFromIdFactory implements d_2<EntityIntent> {
  private final EntityMviModule module;

  private final b_2<String> idProvider;

  public EntityViewFromIdFactory(EntityMviModule module, b_2<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static EntityViewFromIdFactory create(EntityMviModule module,
      b_2<String> idProvider) {
    return new EntityViewFromIdFactory(module, idProvider);
  }

  public static EntityIntent provideEntityViewFromId(EntityMviModule instance, String id) {
    return f_2.e(instance.provideEntityIntent(id));
  }

  @Override
  public EntityIntent get() {
    return provideEntityViewFromId(module, idProvider.get());
  }
}
