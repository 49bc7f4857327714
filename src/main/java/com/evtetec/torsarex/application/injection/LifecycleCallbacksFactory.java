package com.evtetec.torsarex.application.injection;

import androidx.core.app.NotificationManagerCompat;

import com.evtetec.torsarex.application.TorsaRexApplicationActivityLifecycleCallbacks;

import app.android.PreferenceStore;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds TorsaRexApplicationActivityLifecycleCallbacks from ApplicationModule using telemetry, the
 * preference store and NotificationManagerCompat.
 */
public final class LifecycleCallbacksFactory implements d_2<TorsaRexApplicationActivityLifecycleCallbacks> {
  private final ApplicationModule module;

  private final b_2<TelemetryComponent> telemetryProvider;

  private final b_2<PreferenceStore> preferenceStoreProvider;

  private final b_2<NotificationManagerCompat> notificationManagerCompatProvider;

  public LifecycleCallbacksFactory(ApplicationModule module,
      b_2<TelemetryComponent> telemetryProvider,
      b_2<PreferenceStore> preferenceStoreProvider,
      b_2<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public TorsaRexApplicationActivityLifecycleCallbacks get() {
    // Providers are read in the order telemetry, preference store, notification manager, matching
    // provideLifecycleCallbacks. Nothing is cached, so every get() asks the module again.
    return provideLifecycleCallbacks(module, telemetryProvider.get(), preferenceStoreProvider.get(), notificationManagerCompatProvider.get());
  }

  public static LifecycleCallbacksFactory create(ApplicationModule module,
      b_2<TelemetryComponent> telemetryProvider,
      b_2<PreferenceStore> preferenceStoreProvider,
      b_2<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new LifecycleCallbacksFactory(module, telemetryProvider, preferenceStoreProvider, notificationManagerCompatProvider);
  }

  public static TorsaRexApplicationActivityLifecycleCallbacks provideLifecycleCallbacks(
      ApplicationModule instance, TelemetryComponent telemetry, PreferenceStore preferenceStore,
      NotificationManagerCompat notificationManager) {
    return f_2.e(instance.provideLifecycleCallbacks(telemetry, preferenceStore, notificationManager));
  }
}
