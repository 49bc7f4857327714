/*
 * Supplies an EntitlementSet of any element type from AlmeTroDependencies.getEntitlementRepository
 * on each get(). AlmeTroMviStoreFactory takes this type as its action argument.
 */
package com.evtetec.libmagazinedetails.injection;

import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroLoggerFactory implements Factory<EntitlementSet<?>> {
  private final AlmeTroDependencies component;

  public AlmeTroLoggerFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroLoggerFactory create(AlmeTroDependencies component) {
    return new AlmeTroLoggerFactory(component);
  }

  public static EntitlementSet<?> provideLogger(AlmeTroDependencies component) {
    // A null from the component raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getEntitlementRepository());
  }

  @Override
  public EntitlementSet<?> get() {
    return provideLogger(component);
  }
}
