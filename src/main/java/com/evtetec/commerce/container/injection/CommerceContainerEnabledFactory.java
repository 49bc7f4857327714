/*
 * Passes the dependencies' eligibility stream straight through and creates no Observable itself.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import io.reactivex.Observable;

/**
 * Binds Observable<Boolean> to getUserEligibility on the dependencies held since construction.
 */
public final class CommerceContainerEnabledFactory implements Factory<Observable<Boolean>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerEnabledFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerEnabledFactory create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerEnabledFactory(dependencies);
  }

  /**
   * Returns the getter's result untouched with no null check, so a null Observable is handed to
   * the caller instead of raising as the checked factories here would.
   */
  public static Observable<Boolean> provideEnabledFlow(CommerceContainerDependencies dependencies) {
    return dependencies.getUserEligibility();
  }

  /**
   * Reads the getter again each time rather than caching the stream.
   */
  @Override
  public Observable<Boolean> get() {
    return provideEnabledFlow(dependencies);
  }
}
