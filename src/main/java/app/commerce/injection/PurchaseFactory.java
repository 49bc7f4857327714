/*
 * Dagger Factory that supplies a PaywallConfigBuilder from
 * CommerceActivityModule.providesPaywallConfigBuilder and takes no other input.
 */
package app.commerce.injection;

import com.evtetec.torsarex.commerce.injection.CommerceActivityModule;
import com.evtetec.purchase.PaywallConfigBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseFactory implements Factory<PaywallConfigBuilder> {
  private final CommerceActivityModule module;

  public PurchaseFactory(CommerceActivityModule module) {
    this.module = module;
  }

  public static PurchaseFactory create(CommerceActivityModule module) {
    return new PurchaseFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException. Each get()
   * calls the module again.
   */
  public static PaywallConfigBuilder providePurchase(CommerceActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaywallConfigBuilder());
  }

  @Override
  public PaywallConfigBuilder get() {
    return providePurchase(module);
  }
}
