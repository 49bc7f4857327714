/*
 * Supplies the EntityLayoutReferenceResolver that EntityLayoutDependencies returns from
 * getLayoutTelemetryContextContentReferenceSource. get() and provideTelemetrySink share that
 * single lookup, which is repeated on every call with no caching.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver;

import dagger.internal.Preconditions;

public final class TelemetryEventSinkProvider implements dagger.internal.Factory<EntityLayoutReferenceResolver> {
  /**
   * This is final and set at construction, so the resolver always comes from this one dependencies
   * object.
   */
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
    // A null resolver throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dependencies.getLayoutTelemetryContextContentReferenceSource());
  }
}
