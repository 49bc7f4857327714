package com.evtetec.torsarex.application;

import android.app.Application;

import androidx.work.WorkManager;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each method sets one member of TorsaRexApplication. Direct field writes require those fields to
 * stay non-private within this package.
 */
public final class TorsaRexApplicationInjector implements dagger.MembersInjector<TorsaRexApplication> {
  public static void injectLifecycleCallbacks(TorsaRexApplication instance,
      TorsaRexApplicationActivityLifecycleCallbacks lifecycleCallbacks) {
    instance.lifecycleCallbacks = lifecycleCallbacks;
  }

  public static void injectCourier(TorsaRexApplication instance, SendingCourier courier) {
    instance.courier = courier;
  }

  public static void injectDispatchingAndroidInjector(TorsaRexApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Both this and injectAppSetup take a ServiceSubcomponent. Nothing here requires the two calls
   * to receive the same instance.
   */
  public static void injectInjectAppComponent(TorsaRexApplication instance,
      ServiceSubcomponent component) {
    instance.injectAppComponent(component);
  }

  public static void injectInjectAppSetup(TorsaRexApplication instance,
      ServiceSubcomponent setup) {
    instance.injectAppSetup(setup);
  }

  public static void injectInjectTelemetry(TorsaRexApplication instance, TelemetryComponent telemetry) {
    instance.injectTelemetry(telemetry);
  }

  public static void injectInjectWorkManager(TorsaRexApplication instance, WorkManager workManager) {
    instance.injectWorkManager(workManager);
  }

  /**
   * Startup receives the Application as well as the telemetry component.
   */
  public static void injectInjectStartup(TorsaRexApplication instance, Application app,
      TelemetryComponent telemetry) {
    instance.injectStartup(app, telemetry);
  }
}
