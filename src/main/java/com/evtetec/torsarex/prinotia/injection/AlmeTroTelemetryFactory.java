/*
 * Produces a SendingCourier by asking
 * AlmeTroEntityLayoutSectionTelemetryModule.provideContentFeedCourier to build one from an
 * EntityLayoutComponent2 and a TorsaRexGroupContext.Builder. get() resolves the two providers,
 * layout first, and routes them through the static provideTelemetry, which turns a null result
 * into an exception.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2;
import com.evtetec.prism.ui.torsarex.TorsaRexGroupContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlmeTroTelemetryFactory implements Factory<SendingCourier> {
  private final AlmeTroEntityLayoutSectionTelemetryModule module;

  private final Provider<EntityLayoutComponent2> layoutProvider;

  /**
   * Supplies the TorsaRexGroupContext.Builder; AlmeTroTelemetryOptionsFactory in this package
   * produces that type from the same module class.
   */
  private final Provider<TorsaRexGroupContext.Builder> optionsProvider;

  public AlmeTroTelemetryFactory(
      AlmeTroEntityLayoutSectionTelemetryModule module,
      Provider<EntityLayoutComponent2> layoutProvider,
      Provider<TorsaRexGroupContext.Builder> optionsProvider) {
    this.module = module;
    this.layoutProvider = layoutProvider;
    this.optionsProvider = optionsProvider;
  }

  public static AlmeTroTelemetryFactory create(
      AlmeTroEntityLayoutSectionTelemetryModule module,
      Provider<EntityLayoutComponent2> layoutProvider,
      Provider<TorsaRexGroupContext.Builder> optionsProvider) {
    return new AlmeTroTelemetryFactory(module, layoutProvider, optionsProvider);
  }

  public static SendingCourier provideTelemetry(
      AlmeTroEntityLayoutSectionTelemetryModule instance, EntityLayoutComponent2 layout,
      TorsaRexGroupContext.Builder options) {
    // Throws a NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentFeedCourier(layout, options));
  }

  @Override
  public SendingCourier get() {
    return provideTelemetry(module, layoutProvider.get(), optionsProvider.get());
  }
}
