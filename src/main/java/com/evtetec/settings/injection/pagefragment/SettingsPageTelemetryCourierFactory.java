package com.evtetec.settings.injection.pagefragment;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

import gs.f_2;

import ws.b_2;

/**
 * Derives the settings page SendingCourier from a FeatureContextBuilder and a second
 * SendingCourier.
 */
public final class SettingsPageTelemetryCourierFactory implements gs.d_2<SendingCourier> {
  private final SettingsPageTelemetryModule module;

  private final b_2<FeatureContextBuilder> modelProvider;

  /**
   * This input must resolve to a different SendingCourier binding. If it pointed back at this
   * factory, get() would recurse until the stack overflows.
   */
  private final b_2<SendingCourier> courierProvider;

  public SettingsPageTelemetryCourierFactory(SettingsPageTelemetryModule module,
      b_2<FeatureContextBuilder> modelProvider, b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.courierProvider = courierProvider;
  }

  public static SettingsPageTelemetryCourierFactory create(SettingsPageTelemetryModule module,
      b_2<FeatureContextBuilder> modelProvider, b_2<SendingCourier> courierProvider) {
    return new SettingsPageTelemetryCourierFactory(module, modelProvider, courierProvider);
  }

  public static SendingCourier provideCourier(SettingsPageTelemetryModule module,
      FeatureContextBuilder model, SendingCourier courier) {
    return f_2.e(module.provideSettingsPageCourier(model, courier));
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, modelProvider.get(), courierProvider.get());
  }
}
