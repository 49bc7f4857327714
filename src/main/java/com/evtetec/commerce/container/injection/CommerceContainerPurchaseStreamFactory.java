/*
 * Supplies a PurchaseManager<StoreProduct> from the dependencies' getPurchaseProvider, failing
 * with a NullPointerException if that getter returns null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.PurchaseManager;
import com.evtetec.purchase.StoreProduct;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerPurchaseStreamFactory implements Factory<PurchaseManager<StoreProduct>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerPurchaseStreamFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerPurchaseStreamFactory create(
      CommerceContainerDependencies dependencies) {
    return new CommerceContainerPurchaseStreamFactory(dependencies);
  }

  /**
   * Static, so a caller with the dependencies in hand can read the manager without a factory;
   * get() only passes its stored dependencies here, and nothing is cached.
   */
  public static PurchaseManager<StoreProduct> providePurchaseResultStream(
      CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getPurchaseProvider());
  }

  @Override
  public PurchaseManager<StoreProduct> get() {
    return providePurchaseResultStream(dependencies);
  }
}
