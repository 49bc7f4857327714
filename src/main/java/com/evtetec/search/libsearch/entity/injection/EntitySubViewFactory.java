package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent.RetryInitialize;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the RetryInitialize intent for a String id. idProvider is read on each get(), so the
 * retry carries whatever id it returns at that moment.
 */
public final class EntitySubViewFactory implements d_2<RetryInitialize> {
  private final EntityMviModule module;

  private final b_2<String> idProvider;

  public EntitySubViewFactory(EntityMviModule module, b_2<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static EntitySubViewFactory create(EntityMviModule module,
      b_2<String> idProvider) {
    return new EntitySubViewFactory(module, idProvider);
  }

  public static RetryInitialize provideEntitySubView(EntityMviModule instance, String id) {
    return f_2.e(instance.provideRetryInitializeIntent(id));
  }

  @Override
  public RetryInitialize get() {
    return provideEntitySubView(module, idProvider.get());
  }
}
