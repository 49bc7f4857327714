/*
 * Supplies a TimeoutListener taken straight from the dependencies' getPurchaseHistoryRepository.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.TimeoutListener;
import dagger.internal.Factory;

public final class CommerceContainerPurchaseClientFactory implements Factory<TimeoutListener> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerPurchaseClientFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerPurchaseClientFactory create(
      CommerceContainerDependencies dependencies) {
    return new CommerceContainerPurchaseClientFactory(dependencies);
  }

  /**
   * Applies no null check, so a null from the getter is returned to the caller instead of raising
   * as in the checked factories here; the getter is read again on every call.
   */
  public static TimeoutListener providePurchaseClient(CommerceContainerDependencies dependencies) {
    return dependencies.getPurchaseHistoryRepository();
  }

  @Override
  public TimeoutListener get() {
    return providePurchaseClient(dependencies);
  }
}
