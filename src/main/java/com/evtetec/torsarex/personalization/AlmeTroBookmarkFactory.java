/*
 * Exposes provideAlmeTroBookmarkRepository as a Factory of
 * AlmeTroEntityBookmarkPersonalizationRepository. get() resolves the ServiceSubcomponent holder
 * and passes it, with the module, to the static proxy, which makes the module call and the null
 * check. Besides the module it holds a single holder and no other state.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the magazine details bookmark repository from provideAlmeTroBookmarkRepository,
 * built from a ServiceSubcomponent. Nothing is cached.
 */
public final class AlmeTroBookmarkFactory
    implements Factory<AlmeTroEntityBookmarkPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  /**
   * Resolved once per get() call.
   */
  private final Provider<ServiceSubcomponent> dependencies;

  public AlmeTroBookmarkFactory(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static AlmeTroBookmarkFactory create(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    return new AlmeTroBookmarkFactory(module, dependencies);
  }

  public static AlmeTroEntityBookmarkPersonalizationRepository
      proxyProvideAlmeTroEntityBookmarkPersonalizationRepository(
          PersonalizationRepositoryModule instance,
          final ServiceSubcomponent dependencies) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAlmeTroBookmarkRepository(dependencies));
  }

  @Override
  public AlmeTroEntityBookmarkPersonalizationRepository get() {
    return proxyProvideAlmeTroEntityBookmarkPersonalizationRepository(
        module, dependencies.get());
  }
}
