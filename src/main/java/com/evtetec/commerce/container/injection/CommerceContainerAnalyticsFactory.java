/*
 * Supplies a TokenStore by reading getTokenRepository from the dependencies held since
 * construction, failing with a NullPointerException if that getter returns null.
 */
package com.evtetec.commerce.container.injection;

import app.token.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerAnalyticsFactory implements Factory<TokenStore> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerAnalyticsFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerAnalyticsFactory create(
      CommerceContainerDependencies dependencies) {
    return new CommerceContainerAnalyticsFactory(dependencies);
  }

  /**
   * Reads the getter on every call and keeps nothing, so each call returns whatever the
   * dependencies hand back at that moment.
   */
  public static TokenStore provideAnalytics(CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getTokenRepository());
  }

  @Override
  public TokenStore get() {
    return provideAnalytics(dependencies);
  }
}
