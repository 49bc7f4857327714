package com.evtetec.search.libsearch.entity.injection;

import app.event.EventBusSource;
import app.event.Resume;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Supplies the p_2 of Resume from provideScrollStateRelay. The input is named args, but its type
 * is EventBusSource, the same input type EntityPresenterFactory takes.
 */
public final class EntityListPresenterFactory implements d_2<p_2<Resume>> {
  private final EntityMviModule module;

  private final b_2<EventBusSource> argsProvider;

  public EntityListPresenterFactory(EntityMviModule module,
      b_2<EventBusSource> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static EntityListPresenterFactory create(EntityMviModule module,
      b_2<EventBusSource> argsProvider) {
    return new EntityListPresenterFactory(module, argsProvider);
  }

  public static p_2<Resume> provideEntityListPresenter(EntityMviModule instance,
      EventBusSource args) {
    return f_2.e(instance.provideScrollStateRelay(args));
  }

  @Override
  public p_2<Resume> get() {
    return provideEntityListPresenter(module, argsProvider.get());
  }
}
