/*
 * Wraps EntityMviModule.provideActivityResultObservable as a Dagger Factory, taking one
 * EventBusSource from entityProvider per get() call. The static provideEntityPresenter does the
 * work, so a component that holds both arguments can call it without building this object.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Supplies the Observable of EntityIntent that EntityMviModule builds from an EventBusSource.
 */
public final class EntityPresenterFactory implements Factory<Observable<EntityIntent>> {
  private final EntityMviModule module;

  private final Provider<EventBusSource> entityProvider;

  public EntityPresenterFactory(EntityMviModule module,
      Provider<EventBusSource> entityProvider) {
    this.module = module;
    this.entityProvider = entityProvider;
  }

  public static EntityPresenterFactory create(EntityMviModule module,
      Provider<EventBusSource> entityProvider) {
    return new EntityPresenterFactory(module, entityProvider);
  }

  public static Observable<EntityIntent> provideEntityPresenter(EntityMviModule instance,
      EventBusSource entity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never have to null-check the stream.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultObservable(entity));
  }

  @Override
  public Observable<EntityIntent> get() {
    return provideEntityPresenter(module, entityProvider.get());
  }
}
