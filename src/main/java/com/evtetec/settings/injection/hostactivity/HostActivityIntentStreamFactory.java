/*
 * Turns an EventBusSource into an Observable<SettingsIntent> through
 * SettingsHostActivityMviModule.provideUpNavigationPressedObservable. get() resolves a source on
 * every call and forwards it to the static provideIntentStream, which null-checks the result.
 */
package com.evtetec.settings.injection.hostactivity;

import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import settings.SettingsIntent;
import javax.inject.Provider;

/**
 * Supplies the up-navigation SettingsIntent stream from provideUpNavigationPressedObservable. Its
 * inputs match those of the state and event stream factories, which differ only in the module
 * method called.
 */
public final class HostActivityIntentStreamFactory implements Factory<Observable<SettingsIntent>> {
  private final SettingsHostActivityMviModule module;

  /**
   * Supplies the EventBusSource; the field is named routerProvider but holds an event source
   * provider.
   */
  private final Provider<EventBusSource> routerProvider;

  public HostActivityIntentStreamFactory(SettingsHostActivityMviModule module,
      Provider<EventBusSource> routerProvider_) {
    this.module = module;
    this.routerProvider = routerProvider_;
  }

  public static HostActivityIntentStreamFactory create(SettingsHostActivityMviModule module,
      Provider<EventBusSource> routerProvider_) {
    return new HostActivityIntentStreamFactory(module, routerProvider_);
  }

  public static Observable<SettingsIntent> provideIntentStream(SettingsHostActivityMviModule instance,
      EventBusSource router) {
    // Because several factories return Observable<SettingsIntent> from the same input, changing
    // which module method is called here changes what events the stream carries.
    return Preconditions.checkNotNullFromProvides(instance.provideUpNavigationPressedObservable(router));
  }

  @Override
  public Observable<SettingsIntent> get() {
    // The source is resolved per call, so each get() yields a new Observable built from it.
    return provideIntentStream(module, routerProvider.get());
  }
}
