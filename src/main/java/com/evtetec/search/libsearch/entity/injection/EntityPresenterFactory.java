package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent;
import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Supplies the p_2 of EntityIntent that EntityMviModule builds from an EventBusSource.
 */
public final class EntityPresenterFactory implements d_2<p_2<EntityIntent>> {
  private final EntityMviModule module;

  private final b_2<EventBusSource> entityProvider;

  public EntityPresenterFactory(EntityMviModule module,
      b_2<EventBusSource> entityProvider) {
    this.module = module;
    this.entityProvider = entityProvider;
  }

  public static EntityPresenterFactory create(EntityMviModule module,
      b_2<EventBusSource> entityProvider) {
    return new EntityPresenterFactory(module, entityProvider);
  }

  /**
   * Static, so the value can be built without a factory instance; get() goes through here, so both
   * paths give the same result.
   */
  public static p_2<EntityIntent> provideEntityPresenter(EntityMviModule instance,
      EventBusSource entity) {
    return f_2.e(instance.provideActivityResultObservable(entity));
  }

  @Override
  public p_2<EntityIntent> get() {
    return provideEntityPresenter(module, entityProvider.get());
  }
}
