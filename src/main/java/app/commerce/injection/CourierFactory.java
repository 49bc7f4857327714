/*
 * Dagger Factory that builds a SendingCourier from a TelemetryComponent, a PaywallConfigBuilder
 * and a FeatureContext. It passes them through the static provideCourier to
 * CommerceDependenciesModule.providesCommerceCourier. get() resolves all three providers per call,
 * in that order, and keeps nothing.
 */
package app.commerce.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;
import com.evtetec.purchase.PaywallConfigBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierFactory implements Factory<SendingCourier> {
  private final CommerceDependenciesModule module;

  /**
   * Named applicationProvider but typed TelemetryComponent. It feeds the first module argument.
   */
  private final Provider<TelemetryComponent> applicationProvider;

  /**
   * In this package, PaywallConfigBuilder is produced by PurchaseFactory from the activity module
   * and by SecondaryPurchaseFactory from the fragment module.
   */
  private final Provider<PaywallConfigBuilder> purchaseProvider;

  /**
   * In this package, CoreModelFactory supplies a FeatureContext from the same module class, and
   * WebViewCoreModelFactory supplies one from WebViewModule.
   */
  private final Provider<FeatureContext> coreModelProvider;

  public CourierFactory(CommerceDependenciesModule module,
      Provider<TelemetryComponent> applicationProvider,
      Provider<PaywallConfigBuilder> purchaseProvider,
      Provider<FeatureContext> coreModelProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.purchaseProvider = purchaseProvider;
    this.coreModelProvider = coreModelProvider;
  }

  public static CourierFactory create(CommerceDependenciesModule module,
      Provider<TelemetryComponent> applicationProvider,
      Provider<PaywallConfigBuilder> purchaseProvider,
      Provider<FeatureContext> coreModelProvider) {
    return new CourierFactory(module, applicationProvider, purchaseProvider, coreModelProvider);
  }

  /**
   * Static, so callers with resolved values can skip the providers. A null courier from the module
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static SendingCourier provideCourier(CommerceDependenciesModule instance,
      TelemetryComponent application, PaywallConfigBuilder paywallConfigBuilder,
      FeatureContext coreModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommerceCourier(application, paywallConfigBuilder, coreModel));
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, applicationProvider.get(), purchaseProvider.get(), coreModelProvider.get());
  }
}
