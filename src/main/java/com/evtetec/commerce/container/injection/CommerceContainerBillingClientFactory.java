/*
 * Creates a BillingClient by resolving the Application and handing it to the MVI module's
 * provideBillingClient, rejecting a null result.
 */
package com.evtetec.commerce.container.injection;

import android.app.Application;
import com.android.billingclient.api.BillingClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerBillingClientFactory implements Factory<BillingClient> {
  private final CommerceContainerMviModule module;

  /**
   * Resolved only inside get(), not at construction, so the Application need not exist when the
   * factory is built.
   */
  private final Provider<Application> applicationProvider;

  public CommerceContainerBillingClientFactory(CommerceContainerMviModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CommerceContainerBillingClientFactory create(CommerceContainerMviModule module,
      Provider<Application> applicationProvider) {
    return new CommerceContainerBillingClientFactory(module, applicationProvider);
  }

  /**
   * Static, so a caller that already holds the module and Application can build a client without a
   * factory instance; a null from the module raises a NullPointerException.
   */
  public static BillingClient provideBillingClient(CommerceContainerMviModule instance,
      Application applicationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient(applicationProvider));
  }

  @Override
  public BillingClient get() {
    return provideBillingClient(module, applicationProvider.get());
  }
}
