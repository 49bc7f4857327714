/*
 * Dagger factory for a stream of ApplicationTelxContext values. get() resolves four providers in
 * the order ServiceSubcomponent, StringResources, LegacyHelper, NotificationPermissions, and hands
 * them to the static provideLegacyEvents, which delegates to the module and rejects a null
 * Observable. NotificationPermissions is the type AnalyticsFactory2 supplies, and the resulting
 * Observable is the type MParticleHandlerFactory takes.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.legacy.LegacyHelper;

import app.android.NotificationPermissions;
import app.android.StringResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import app.zalmelio.ApplicationTelxContext;
import javax.inject.Provider;

/**
 * Supplies the Observable<ApplicationTelxContext> from
 * CourierContextModule.provideApplicationTelxContextSource, which takes four collaborators.
 */
public final class LegacyEventsFactory implements Factory<Observable<ApplicationTelxContext>> {
  /**
   * The module that builds the stream, kept from construction and shared by every get().
   */
  private final CourierContextModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<LegacyHelper> legacyHelperProvider;

  /**
   * Resolved last in get() and passed to the module under the name notificationsHelper.
   */
  private final Provider<NotificationPermissions> notificationPermissionsProvider;

  public LegacyEventsFactory(CourierContextModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<LegacyHelper> legacyHelperProvider,
      Provider<NotificationPermissions> notificationPermissionsProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.legacyHelperProvider = legacyHelperProvider;
    this.notificationPermissionsProvider = notificationPermissionsProvider;
  }

  @Override
  public Observable<ApplicationTelxContext> get() {
    // Each call resolves all four dependencies again and asks the module for an Observable.
    // Whether repeated calls share one stream depends on the module, not on this factory.
    return provideLegacyEvents(module, serviceSubcomponentProvider.get(), stringResourcesProvider.get(), legacyHelperProvider.get(), notificationPermissionsProvider.get());
  }

  public static LegacyEventsFactory create(CourierContextModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<LegacyHelper> legacyHelperProvider,
      Provider<NotificationPermissions> notificationPermissionsProvider) {
    return new LegacyEventsFactory(module, serviceSubcomponentProvider, stringResourcesProvider, legacyHelperProvider, notificationPermissionsProvider);
  }

  public static Observable<ApplicationTelxContext> provideLegacyEvents(
      CourierContextModule instance, ServiceSubcomponent serviceSubcomponent,
      StringResources stringResources, LegacyHelper legacyHelper,
      NotificationPermissions notificationsHelper) {
    // Only the Observable reference is checked for null; nothing subscribes to it here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationTelxContextSource(serviceSubcomponent, stringResources, legacyHelper, notificationsHelper));
  }
}
