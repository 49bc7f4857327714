/*
 * get delegates to the static provideExistingPurchase, which reads getExistingPurchase from the
 * dependencies on every call and throws NullPointerException if it is null.
 */
package com.evtetec.commerce.container.injection;

/**
 * Hands out the existing purchase value, an io.reactivex.Single of Boolean, from the container dependencies.
 */
public final class ExistingPurchaseProvider implements dagger.internal.Factory<io.reactivex.Single<Boolean>> {
  private final CommerceContainerDependencies dependencies;

  public ExistingPurchaseProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  /**
   * Returns the Single itself without subscribing to it; the Boolean only reaches whoever
   * subscribes.
   */
  @Override
  public io.reactivex.Single<Boolean> get() {
    return provideExistingPurchase(dependencies);
  }

  public static ExistingPurchaseProvider create(CommerceContainerDependencies dependencies) {
    return new ExistingPurchaseProvider(dependencies);
  }

  public static io.reactivex.Single<Boolean> provideExistingPurchase(
      CommerceContainerDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getExistingPurchase());
  }
}
