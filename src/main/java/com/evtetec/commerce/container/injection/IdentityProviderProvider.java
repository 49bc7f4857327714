/*
 * Supplies the AuthProvider bound as the identity provider by calling getIdentityProvider on the
 * container dependencies during each get call; a null result throws NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import app.auth.AuthProvider;

/**
 * The binding type AuthProvider<?> matches the eventSourceProvider field of
 * CommerceContainerControllerProvider.
 */
public final class IdentityProviderProvider implements dagger.internal.Factory<AuthProvider<?>> {
  private final CommerceContainerDependencies dependencies;

  public IdentityProviderProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public AuthProvider<?> get() {
    return provideIdentityProvider(dependencies);
  }

  public static IdentityProviderProvider create(CommerceContainerDependencies dependencies) {
    return new IdentityProviderProvider(dependencies);
  }

  public static AuthProvider<?> provideIdentityProvider(
      CommerceContainerDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getIdentityProvider());
  }
}
