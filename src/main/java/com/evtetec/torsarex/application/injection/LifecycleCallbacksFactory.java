/*
 * Dagger factory whose get() resolves its three providers in declaration order, telemetry first
 * and NotificationManagerCompat last, then forwards them with the module to the static
 * provideLifecycleCallbacks. A caller that already holds the three objects can call that static
 * method directly and bypass the providers.
 */
package com.evtetec.torsarex.application.injection;

import androidx.core.app.NotificationManagerCompat;

import com.evtetec.torsarex.application.TorsaRexApplicationActivityLifecycleCallbacks;

import app.android.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds TorsaRexApplicationActivityLifecycleCallbacks from ApplicationModule using telemetry, the
 * preference store and NotificationManagerCompat.
 */
public final class LifecycleCallbacksFactory implements Factory<TorsaRexApplicationActivityLifecycleCallbacks> {
  private final ApplicationModule module;

  private final Provider<TelemetryComponent> telemetryProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * NotificationManagerCompat from androidx.core; this factory does not create it and only
   * receives it through the provider.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public LifecycleCallbacksFactory(ApplicationModule module,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public TorsaRexApplicationActivityLifecycleCallbacks get() {
    // Nothing is cached: a second get() resolves the providers again and calls the module again,
    // so whether the same callbacks object comes back is up to the module.
    return provideLifecycleCallbacks(module, telemetryProvider.get(), preferenceStoreProvider.get(), notificationManagerCompatProvider.get());
  }

  public static LifecycleCallbacksFactory create(ApplicationModule module,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new LifecycleCallbacksFactory(module, telemetryProvider, preferenceStoreProvider, notificationManagerCompatProvider);
  }

  public static TorsaRexApplicationActivityLifecycleCallbacks provideLifecycleCallbacks(
      ApplicationModule instance, TelemetryComponent telemetry, PreferenceStore preferenceStore,
      NotificationManagerCompat notificationManager) {
    // A null from provideLifecycleCallbacks throws NullPointerException before any caller receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleCallbacks(telemetry, preferenceStore, notificationManager));
  }
}
