package com.evtetec.commerce.container.injection;

/**
 * Hands out the existing purchase value, an hs.w_2 of Boolean, from the container dependencies.
 */
public final class ExistingPurchaseProvider implements gs.d_2<hs.w_2<Boolean>> {
  private final CommerceContainerDependencies dependencies;

  public ExistingPurchaseProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public hs.w_2<Boolean> get() {
    // Asks the dependencies again on every call.
    return provideExistingPurchase(dependencies);
  }

  public static ExistingPurchaseProvider create(CommerceContainerDependencies dependencies) {
    return new ExistingPurchaseProvider(dependencies);
  }

  public static hs.w_2<Boolean> provideExistingPurchase(
      CommerceContainerDependencies instance) {
    return gs.f_2.e(instance.getExistingPurchase());
  }
}
