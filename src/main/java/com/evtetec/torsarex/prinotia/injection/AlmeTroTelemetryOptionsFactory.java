/*
 * Provides a TorsaRexGroupContext.Builder straight from the module's
 * provideTorsaRexGroupContextBuilder, with no other inputs. Nothing is cached here, so whether
 * callers share one builder depends on the module method, not on this class.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.ui.torsarex.TorsaRexGroupContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroTelemetryOptionsFactory implements Factory<TorsaRexGroupContext.Builder> {
  private final AlmeTroEntityLayoutSectionTelemetryModule module;

  public AlmeTroTelemetryOptionsFactory(
      AlmeTroEntityLayoutSectionTelemetryModule module) {
    this.module = module;
  }

  public static AlmeTroTelemetryOptionsFactory create(
      AlmeTroEntityLayoutSectionTelemetryModule module) {
    return new AlmeTroTelemetryOptionsFactory(module);
  }

  public static TorsaRexGroupContext.Builder provideTelemetryOptions(
      AlmeTroEntityLayoutSectionTelemetryModule instance) {
    // A null builder from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTorsaRexGroupContextBuilder());
  }

  @Override
  public TorsaRexGroupContext.Builder get() {
    return provideTelemetryOptions(module);
  }
}
