package app.commerce.injection;

import com.evtetec.torsarex.commerce.injection.CommerceFragmentComponent;
import com.evtetec.purchase.PaywallConfigBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Fragment-level paywall config, taken from CommerceFragmentComponent instead of the
 * activity-level CommerceContainerComponent.
 */
public final class SecondaryPurchaseFactory implements Factory<PaywallConfigBuilder> {
  private final CommerceFragmentComponent module;

  public SecondaryPurchaseFactory(CommerceFragmentComponent module) {
    this.module = module;
  }

  public static SecondaryPurchaseFactory create(CommerceFragmentComponent module) {
    return new SecondaryPurchaseFactory(module);
  }

  /**
   * Depends only on the component; no provider is needed, and nothing is cached.
   */
  public static PaywallConfigBuilder providePurchase(CommerceFragmentComponent instance) {
    return Preconditions.checkNotNullFromProvides(instance.paywallConfigBuilder());
  }

  @Override
  public PaywallConfigBuilder get() {
    return providePurchase(module);
  }
}
