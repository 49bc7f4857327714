package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver;

import gs.f_2;

public final class TelemetryEventSinkProvider implements gs.d_2<EntityLayoutReferenceResolver> {
  private final EntityLayoutDependencies dependencies;

  public TelemetryEventSinkProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntityLayoutReferenceResolver get() {
    return provideTelemetrySink(dependencies);
  }

  public static TelemetryEventSinkProvider create(EntityLayoutDependencies dependencies) {
    return new TelemetryEventSinkProvider(dependencies);
  }

  public static EntityLayoutReferenceResolver provideTelemetrySink(
      EntityLayoutDependencies dependencies) {
    return f_2.e(dependencies.getLayoutTelemetryContextContentReferenceSource());
  }
}
