/*
 * Supplies a PersonalizationDataSource by resolving a ServiceSubcomponent on each get() call and
 * passing it to the module's provideBookmarkRepository. The static
 * proxyProvidePersonalizationRepository makes the call and the null check; nothing is cached, so
 * each call asks the module anew.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalizationRepositoryFactory
    implements Factory<PersonalizationDataSource> {
  private final PersonalizationRepositoryModule module;

  private final Provider<ServiceSubcomponent> dependencies;

  public PersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static PersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    return new PersonalizationRepositoryFactory(module, dependencies);
  }

  public static PersonalizationDataSource proxyProvidePersonalizationRepository(
      PersonalizationRepositoryModule instance,
      final ServiceSubcomponent dependencies) {
    // Throws a NullPointerException if provideBookmarkRepository returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBookmarkRepository(dependencies));
  }

  /**
   * The holder is resolved before the module runs; if it throws, the module is not called.
   */
  @Override
  public PersonalizationDataSource get() {
    return proxyProvidePersonalizationRepository(module, dependencies.get());
  }
}
