package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the PersonalizationDataSource from provideBookmarkRepository, built from a
 * ServiceSubcomponent. Nothing is cached here.
 */
public final class PersonalizationRepositoryFactory
    implements d_2<PersonalizationDataSource> {
  private final PersonalizationRepositoryModule module;

  private final b_2<ServiceSubcomponent> dependencies;

  public PersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static PersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    return new PersonalizationRepositoryFactory(module, dependencies);
  }

  public static PersonalizationDataSource proxyProvidePersonalizationRepository(
      PersonalizationRepositoryModule instance,
      final ServiceSubcomponent dependencies) {
    return f_2.e(
        instance.provideBookmarkRepository(dependencies));
  }

  @Override
  public PersonalizationDataSource get() {
    // The ServiceSubcomponent holder is resolved on every call, before the module runs. A throw
    // there skips the module call.
    return proxyProvidePersonalizationRepository(module, dependencies.get());
  }
}
