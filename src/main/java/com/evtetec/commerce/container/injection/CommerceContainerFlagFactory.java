/*
 * Supplies an Observable<Boolean> read from the dependencies' getIntroductoryOffer, failing with a
 * NullPointerException if that getter returns null.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class CommerceContainerFlagFactory implements Factory<Observable<Boolean>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerFlagFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerFlagFactory create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerFlagFactory(dependencies);
  }

  /**
   * CommerceContainerEnabledFactory supplies the same Observable type but skips the null check, so
   * the two behave differently when their getter returns null.
   */
  public static Observable<Boolean> provideFlag(CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getIntroductoryOffer());
  }

  @Override
  public Observable<Boolean> get() {
    return provideFlag(dependencies);
  }
}
