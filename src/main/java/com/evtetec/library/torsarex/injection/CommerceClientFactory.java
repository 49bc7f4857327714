/*
 * Supplies the PaywallChecker that a LibraryDependencies component returns from
 * getPaywallRepository. The same static method runs whether it is called directly or through
 * get().
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.commerce.PaywallChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceClientFactory implements Factory<PaywallChecker> {
  private final LibraryDependencies component;

  public CommerceClientFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static CommerceClientFactory create(LibraryDependencies component) {
    return new CommerceClientFactory(component);
  }

  public static PaywallChecker provideCommerceClient(LibraryDependencies component) {
    // A null from the component fails here with NullPointerException. Nothing is stored, so each
    // call reads the component again.
    return Preconditions.checkNotNullFromProvides(component.getPaywallRepository());
  }

  @Override
  public PaywallChecker get() {
    return provideCommerceClient(component);
  }
}
