/*
 * Produces a SendingCourier for the settings page by giving
 * SettingsPageTelemetryModule.provideSettingsPageCourier a FeatureContextBuilder and an existing
 * SendingCourier. The factory both consumes and yields SendingCourier. The incoming and outgoing
 * couriers must therefore be bound under different keys or in different components, or the graph
 * would depend on itself. SettingsPageTelemetryModelFactory produces the builder type.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPageTelemetryCourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final SettingsPageTelemetryModule module;

  private final Provider<FeatureContextBuilder> modelProvider;

  private final Provider<SendingCourier> courierProvider;

  public SettingsPageTelemetryCourierFactory(SettingsPageTelemetryModule module,
      Provider<FeatureContextBuilder> modelProvider, Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.courierProvider = courierProvider;
  }

  public static SettingsPageTelemetryCourierFactory create(SettingsPageTelemetryModule module,
      Provider<FeatureContextBuilder> modelProvider, Provider<SendingCourier> courierProvider) {
    return new SettingsPageTelemetryCourierFactory(module, modelProvider, courierProvider);
  }

  public static SendingCourier provideCourier(SettingsPageTelemetryModule module,
      FeatureContextBuilder model, SendingCourier courier) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsPageCourier(model, courier));
  }

  @Override
  public SendingCourier get() {
    // The builder is resolved before the incoming courier, and each get() resolves both again.
    return provideCourier(module, modelProvider.get(), courierProvider.get());
  }
}
