/*
 * Supplies the EntitlementUpdater held by the container dependencies; it is fetched on each get
 * call and checked for null before it is returned.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.EntitlementUpdater;

public final class EntitlementUpdateActionProvider implements dagger.internal.Factory<EntitlementUpdater> {
  private final CommerceContainerDependencies dependencies;

  public EntitlementUpdateActionProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntitlementUpdater get() {
    return provideEntitlementUpdateAction(dependencies);
  }

  public static EntitlementUpdateActionProvider create(CommerceContainerDependencies dependencies) {
    return new EntitlementUpdateActionProvider(dependencies);
  }

  public static EntitlementUpdater provideEntitlementUpdateAction(
      CommerceContainerDependencies instance) {
    // The getter read here is getDecisionEngineEntitlementUpdateAction, whose name differs from
    // that of the provide method wrapping it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getDecisionEngineEntitlementUpdateAction());
  }
}
