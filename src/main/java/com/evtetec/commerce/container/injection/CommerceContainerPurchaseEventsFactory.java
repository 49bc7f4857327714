/*
 * Supplies a PurchaseObserver<PurchaseRecord> read from the dependencies' getPurchaseActivator,
 * failing with a NullPointerException if that getter returns null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.purchase.PurchaseObserver;
import com.evtetec.purchase.PurchaseRecord;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerPurchaseEventsFactory implements Factory<PurchaseObserver<PurchaseRecord>> {
  /**
   * Held from construction; unlike the module-based factories here, this one takes no Provider
   * inputs and so resolves nothing else on get().
   */
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerPurchaseEventsFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerPurchaseEventsFactory create(
      CommerceContainerDependencies dependencies) {
    return new CommerceContainerPurchaseEventsFactory(dependencies);
  }

  /**
   * Every call reads the getter again; nothing is cached.
   */
  public static PurchaseObserver<PurchaseRecord> providePurchaseEventStream(
      CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getPurchaseActivator());
  }

  @Override
  public PurchaseObserver<PurchaseRecord> get() {
    return providePurchaseEventStream(dependencies);
  }
}
