package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.legacy.LegacyHelper;

import app.android.NotificationPermissions;
import app.android.StringResources;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import app.zalmelio.ApplicationTelxContext;
import ws.b_2;

/**
 * Supplies the p_2<ApplicationTelxContext> from
 * CourierContextModule.provideApplicationTelxContextSource, which takes four collaborators.
 */
public final class LegacyEventsFactory implements d_2<p_2<ApplicationTelxContext>> {
  private final CourierContextModule module;

  private final b_2<ServiceSubcomponent> serviceSubcomponentProvider;

  private final b_2<StringResources> stringResourcesProvider;

  private final b_2<LegacyHelper> legacyHelperProvider;

  private final b_2<NotificationPermissions> notificationPermissionsProvider;

  public LegacyEventsFactory(CourierContextModule module,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider,
      b_2<StringResources> stringResourcesProvider,
      b_2<LegacyHelper> legacyHelperProvider,
      b_2<NotificationPermissions> notificationPermissionsProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.legacyHelperProvider = legacyHelperProvider;
    this.notificationPermissionsProvider = notificationPermissionsProvider;
  }

  @Override
  public p_2<ApplicationTelxContext> get() {
    // Providers are read in the order the static method declares: service subcomponent, string
    // resources, legacy helper, notification permissions. All four are distinct types, so a
    // reordering fails to compile.
    return provideLegacyEvents(module, serviceSubcomponentProvider.get(), stringResourcesProvider.get(), legacyHelperProvider.get(), notificationPermissionsProvider.get());
  }

  public static LegacyEventsFactory create(CourierContextModule module,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider,
      b_2<StringResources> stringResourcesProvider,
      b_2<LegacyHelper> legacyHelperProvider,
      b_2<NotificationPermissions> notificationPermissionsProvider) {
    return new LegacyEventsFactory(module, serviceSubcomponentProvider, stringResourcesProvider, legacyHelperProvider, notificationPermissionsProvider);
  }

  /**
   * Static so it can be called without a factory; it resolves nothing itself, so every input must
   * already be available.
   */
  public static p_2<ApplicationTelxContext> provideLegacyEvents(
      CourierContextModule instance, ServiceSubcomponent serviceSubcomponent,
      StringResources stringResources, LegacyHelper legacyHelper,
      NotificationPermissions notificationsHelper) {
    return f_2.e(instance.provideApplicationTelxContextSource(serviceSubcomponent, stringResources, legacyHelper, notificationsHelper));
  }
}
