package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.EntitlementUpdater;

/**
 * Hands out the EntitlementUpdater taken from getDecisionEngineEntitlementUpdateAction on the
 * dependencies.
 */
public final class EntitlementUpdateActionProvider implements gs.d_2<EntitlementUpdater> {
  private final CommerceContainerDependencies dependencies;

  public EntitlementUpdateActionProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntitlementUpdater get() {
    // Asks the dependencies again on every call; nothing is kept here.
    return provideEntitlementUpdateAction(dependencies);
  }

  public static EntitlementUpdateActionProvider create(CommerceContainerDependencies dependencies) {
    return new EntitlementUpdateActionProvider(dependencies);
  }

  public static EntitlementUpdater provideEntitlementUpdateAction(
      CommerceContainerDependencies instance) {
    return gs.f_2.e(instance.getDecisionEngineEntitlementUpdateAction());
  }
}
