/*
 * Supplies an Observable<SettingsIntent> from
 * SettingsHostActivityMviModule.provideActivityResultObservable, given an EventBusSource resolved
 * on every get().
 */
package com.evtetec.settings.injection.hostactivity;

import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import settings.SettingsIntent;
import javax.inject.Provider;

public final class HostActivityStateStreamFactory implements Factory<Observable<SettingsIntent>> {
  private final SettingsHostActivityMviModule module;

  /**
   * Yields the EventBusSource; the field name routerProvider does not match the type it holds.
   */
  private final Provider<EventBusSource> routerProvider;

  public HostActivityStateStreamFactory(SettingsHostActivityMviModule module,
      Provider<EventBusSource> routerProvider_) {
    this.module = module;
    this.routerProvider = routerProvider_;
  }

  public static HostActivityStateStreamFactory create(SettingsHostActivityMviModule module,
      Provider<EventBusSource> routerProvider_) {
    return new HostActivityStateStreamFactory(module, routerProvider_);
  }

  public static Observable<SettingsIntent> provideStateStream(SettingsHostActivityMviModule instance,
      EventBusSource router) {
    // The intent and event stream factories return the same Observable type from the same input.
    // Only this call to provideActivityResultObservable sets this stream apart.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultObservable(router));
  }

  @Override
  public Observable<SettingsIntent> get() {
    // The source is resolved per call, so each get() builds a new Observable.
    return provideStateStream(module, routerProvider.get());
  }
}
