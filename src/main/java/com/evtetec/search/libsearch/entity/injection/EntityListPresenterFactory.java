package com.evtetec.search.libsearch.entity.injection;

import app.event.EventBusSource;
import app.event.Resume;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Supplies the Observable of Resume from provideScrollStateRelay. The input is named args, but its type
 * is EventBusSource, the same input type EntityPresenterFactory takes.
 */
public final class EntityListPresenterFactory implements Factory<Observable<Resume>> {
  private final EntityMviModule module;

  private final Provider<EventBusSource> argsProvider;

  public EntityListPresenterFactory(EntityMviModule module,
      Provider<EventBusSource> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static EntityListPresenterFactory create(EntityMviModule module,
      Provider<EventBusSource> argsProvider) {
    return new EntityListPresenterFactory(module, argsProvider);
  }

  public static Observable<Resume> provideEntityListPresenter(EntityMviModule instance,
      EventBusSource args) {
    return Preconditions.checkNotNullFromProvides(instance.provideScrollStateRelay(args));
  }

  @Override
  public Observable<Resume> get() {
    return provideEntityListPresenter(module, argsProvider.get());
  }
}
