package com.evtetec.settings.injection.hostactivity;

import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import settings.SettingsIntent;
import javax.inject.Provider;

/**
 * Supplies the back-press SettingsIntent stream from provideBackPressedObservable. The state and
 * intent stream factories take the same inputs, so only the module method called tells the three
 * apart.
 */
public final class HostActivityEventStreamFactory implements Factory<Observable<SettingsIntent>> {
  private final SettingsHostActivityMviModule module;

  private final Provider<EventBusSource> routerProvider;

  public HostActivityEventStreamFactory(SettingsHostActivityMviModule module,
      Provider<EventBusSource> routerProvider_) {
    this.module = module;
    this.routerProvider = routerProvider_;
  }

  public static HostActivityEventStreamFactory create(SettingsHostActivityMviModule module,
      Provider<EventBusSource> routerProvider_) {
    return new HostActivityEventStreamFactory(module, routerProvider_);
  }

  public static Observable<SettingsIntent> provideEventStream(SettingsHostActivityMviModule instance,
      EventBusSource router) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackPressedObservable(router));
  }

  @Override
  public Observable<SettingsIntent> get() {
    return provideEventStream(module, routerProvider.get());
  }
}
