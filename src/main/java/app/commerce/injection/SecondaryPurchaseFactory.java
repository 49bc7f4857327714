/*
 * Dagger Factory whose only input is CommerceFragmentModule. Each get() asks it again for a
 * PaywallConfigBuilder.
 */
package app.commerce.injection;

import com.evtetec.torsarex.commerce.injection.CommerceFragmentModule;
import com.evtetec.purchase.PaywallConfigBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Fragment-level paywall config, taken from CommerceFragmentModule instead of the
 * activity-level CommerceActivityModule.
 */
public final class SecondaryPurchaseFactory implements Factory<PaywallConfigBuilder> {
  private final CommerceFragmentModule module;

  public SecondaryPurchaseFactory(CommerceFragmentModule module) {
    this.module = module;
  }

  public static SecondaryPurchaseFactory create(CommerceFragmentModule module) {
    return new SecondaryPurchaseFactory(module);
  }

  /**
   * Same shape as PurchaseFactory.providePurchase, but the parameter is the fragment module type,
   * so one cannot be passed where the other is expected. A null from the module throws
   * NullPointerException.
   */
  public static PaywallConfigBuilder providePurchase(CommerceFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaywallConfigBuilder());
  }

  @Override
  public PaywallConfigBuilder get() {
    return providePurchase(module);
  }
}
