package com.evtetec.search.libsearch.entity.injection;

import app.event.EventBusSource;
import app.event.Resume;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Supplies the Observable of Resume from provideScrollStateRelay. The input type
 * is EventBusSource, the same input type EntityPresenterFactory takes.
 */
public final class EntityScrollStateRelayFactory implements Factory<Observable<Resume>> {
  private final EntityMviModule module;

  private final Provider<EventBusSource> eventBusSourceProvider;

  public EntityScrollStateRelayFactory(EntityMviModule module,
      Provider<EventBusSource> eventBusSourceProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
  }

  public static EntityScrollStateRelayFactory create(EntityMviModule module,
      Provider<EventBusSource> eventBusSourceProvider) {
    return new EntityScrollStateRelayFactory(module, eventBusSourceProvider);
  }

  public static Observable<Resume> provideEntityScrollStateRelay(EntityMviModule instance,
      EventBusSource eventBusSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideScrollStateRelay(eventBusSource));
  }

  @Override
  public Observable<Resume> get() {
    return provideEntityScrollStateRelay(module, eventBusSourceProvider.get());
  }
}
