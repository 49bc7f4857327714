/*
 * Dagger factory that supplies a UserAgentInterceptor from the module's
 * provideUserAgentInterceptor, which takes no arguments.
 */
package com.torsarex.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideUserAgentInterceptorFactory
    implements Factory<UserAgentInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideUserAgentInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserAgentInterceptor get() {
    // A null interceptor throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserAgentInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAgentInterceptor> create(ApiModule module) {
    return new ApiModule_ProvideUserAgentInterceptorFactory(module);
  }
}
