package com.evtetec.library.torsarex.injection;

import com.evtetec.commerce.PaywallChecker;
import gs.d_2;
import gs.f_2;

/**
 * Supplies a PaywallChecker taken from the component's getPaywallRepository. The component is
 * asked anew on every get().
 */
public final class CommerceClientFactory implements d_2<PaywallChecker> {
  private final LibraryDependencies component;

  public CommerceClientFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static CommerceClientFactory create(LibraryDependencies component) {
    return new CommerceClientFactory(component);
  }

  public static PaywallChecker provideCommerceClient(LibraryDependencies component) {
    return f_2.e(component.getPaywallRepository());
  }

  @Override
  public PaywallChecker get() {
    return provideCommerceClient(component);
  }
}
