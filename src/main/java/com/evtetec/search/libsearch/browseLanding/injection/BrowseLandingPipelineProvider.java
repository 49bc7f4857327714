/*
 * Supplies an RxJava Observable of Resume values by passing an EventBusSource to
 * BrowseLandingModule.provideScrollStateRelay. Nothing here caches the result, so every get() asks
 * the module again with a freshly resolved source. A null Observable throws a NullPointerException
 * from checkNotNullFromProvides.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import dagger.internal.Factory;
import app.event.EventBusSource;
import app.event.Resume;
import javax.inject.Provider;

/**
 * The type argument names io.reactivex.Observable in full because it is not imported;
 * BrowseLandingViewFactory consumes the same Observable type.
 */
public final class BrowseLandingPipelineProvider implements Factory<io.reactivex.Observable<Resume>> {
  private final BrowseLandingModule module;

  private final Provider<EventBusSource> repositoryProvider;

  public BrowseLandingPipelineProvider(BrowseLandingModule module,
      Provider<EventBusSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static BrowseLandingPipelineProvider create(BrowseLandingModule module,
      Provider<EventBusSource> repositoryProvider) {
    return new BrowseLandingPipelineProvider(module, repositoryProvider);
  }

  public static io.reactivex.Observable<Resume> providePipeline(BrowseLandingModule instance,
      EventBusSource repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScrollStateRelay(repository));
  }

  @Override
  public io.reactivex.Observable<Resume> get() {
    return providePipeline(module, repositoryProvider.get());
  }
}
