/*
 * Supplies the EntitlementSet<?> held by a LibraryDependencies component. It is read through
 * getEntitlementRepository on every call with no caching, and get() simply delegates to
 * provideController.
 */
package com.evtetec.library.torsarex.injection;

import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<EntitlementSet<?>> {
  private final LibraryDependencies component;

  public ControllerFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static ControllerFactory create(LibraryDependencies component) {
    return new ControllerFactory(component);
  }

  public static EntitlementSet<?> provideController(LibraryDependencies component) {
    // A null entitlement set throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(component.getEntitlementRepository());
  }

  @Override
  public EntitlementSet<?> get() {
    return provideController(component);
  }
}
