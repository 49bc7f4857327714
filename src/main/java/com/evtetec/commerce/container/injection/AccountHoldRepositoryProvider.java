/*
 * Supplies the EntitlementGate bound as the account hold repository. Each get call reads it from
 * the container dependencies, keeps no copy, and rejects a null result.
 */
package com.evtetec.commerce.container.injection;

import domain.entitlement.EntitlementGate;

public final class AccountHoldRepositoryProvider implements dagger.internal.Factory<EntitlementGate> {
  private final CommerceContainerDependencies dependencies;

  public AccountHoldRepositoryProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EntitlementGate get() {
    return provideAccountHoldRepository(dependencies);
  }

  public static AccountHoldRepositoryProvider create(CommerceContainerDependencies dependencies) {
    return new AccountHoldRepositoryProvider(dependencies);
  }

  public static EntitlementGate provideAccountHoldRepository(
      CommerceContainerDependencies instance) {
    // Throws NullPointerException when getAccountHoldRepository returns null, so a missing value
    // stops injection at this point.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getAccountHoldRepository());
  }
}
