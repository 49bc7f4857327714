/*
 * Prepares a TorsaRexApplication after construction in eight steps. Three field writes come first,
 * then five calls into the application's own methods: registerTelemetryReceiver, startServices,
 * initializeTelemetry, initializeOfflineEntitlementSynchronization and scheduleStaleDataPurge.
 * injectMembers drives the whole sequence and draws each dependency from its provider at the
 * moment the step needs it. The telemetry and service subcomponent providers are each read twice,
 * once for each method that takes them.
 */
package com.evtetec.torsarex.application;

import android.app.Application;

import androidx.work.WorkManager;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Each method sets one member of TorsaRexApplication. Direct field writes require those fields to
 * stay non-private within this package.
 */
public final class TorsaRexApplicationInjector implements dagger.MembersInjector<TorsaRexApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<TorsaRexApplicationActivityLifecycleCallbacks> lifecycleCallbacksProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Read twice in each injectMembers call, once for injectInjectStartup and once for
   * injectInjectTelemetry. Whether both reads return the same TelemetryComponent depends on how
   * this provider is scoped.
   */
  private final Provider<TelemetryComponent> telemetryProvider;

  /**
   * Read twice in each injectMembers call, once for injectInjectAppComponent and once for
   * injectInjectAppSetup. The two calls share an instance only if the provider returns the same
   * one.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Read once, in the last step of injectMembers.
   */
  private final Provider<WorkManager> workManagerProvider;

  public TorsaRexApplicationInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SendingCourier> courierProvider,
      Provider<TorsaRexApplicationActivityLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<Application> applicationProvider, Provider<TelemetryComponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<WorkManager> workManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.courierProvider = courierProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.applicationProvider = applicationProvider;
    this.telemetryProvider = telemetryProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Fields first, then the methods in the order the application declares them.
   */
  @Override
  public void injectMembers(TorsaRexApplication instance) {
    // The three field writes come before any method call, so courier, activityLifecycleCallbacks
    // and dispatchingAndroidInjector are already set when the methods below run.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectCourier(instance, courierProvider.get());
    injectLifecycleCallbacks(instance, lifecycleCallbacksProvider.get());
    // registerTelemetryReceiver runs before initializeTelemetry. Moving this line below the
    // telemetry call would change the order in which the application receives these steps.
    injectInjectStartup(instance, applicationProvider.get(), telemetryProvider.get());
    // startServices gets its own get() from the service provider, separate from the one passed to
    // initializeOfflineEntitlementSynchronization two lines below.
    injectInjectAppComponent(instance, serviceSubcomponentProvider.get());
    injectInjectTelemetry(instance, telemetryProvider.get());
    injectInjectAppSetup(instance, serviceSubcomponentProvider.get());
    // This call comes last, after all three fields are set and the other four methods have run.
    injectInjectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * The static setters apply a single step to an application instance without building the
   * injector. Each one stores or forwards the value exactly as passed, with no null check.
   */
  public static void injectLifecycleCallbacks(TorsaRexApplication instance,
      TorsaRexApplicationActivityLifecycleCallbacks lifecycleCallbacks) {
    instance.activityLifecycleCallbacks = lifecycleCallbacks;
  }

  public static void injectCourier(TorsaRexApplication instance, SendingCourier courier) {
    instance.courier = courier;
  }

  public static void injectDispatchingAndroidInjector(TorsaRexApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Passes the ServiceSubcomponent straight to startServices.
   */
  public static void injectInjectAppComponent(TorsaRexApplication instance,
      ServiceSubcomponent component) {
    instance.startServices(component);
  }

  public static void injectInjectAppSetup(TorsaRexApplication instance,
      ServiceSubcomponent setup) {
    instance.initializeOfflineEntitlementSynchronization(setup);
  }

  public static void injectInjectTelemetry(TorsaRexApplication instance, TelemetryComponent telemetry) {
    instance.initializeTelemetry(telemetry);
  }

  public static void injectInjectWorkManager(TorsaRexApplication instance, WorkManager workManager) {
    instance.scheduleStaleDataPurge(workManager);
  }

  /**
   * Forwards both arguments to registerTelemetryReceiver in the same order, the Application first
   * and then the TelemetryComponent.
   */
  public static void injectInjectStartup(TorsaRexApplication instance, Application app,
      TelemetryComponent telemetry) {
    instance.registerTelemetryReceiver(app, telemetry);
  }
}
