package com.evtetec.torsarex.personalization;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the magazine details bookmark repository from provideAlmeTroBookmarkRepository,
 * built from a ServiceSubcomponent. Nothing is cached.
 */
public final class AlmeTroBookmarkFactory
    implements d_2<AlmeTroEntityBookmarkPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final b_2<ServiceSubcomponent> dependencies;

  public AlmeTroBookmarkFactory(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static AlmeTroBookmarkFactory create(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    return new AlmeTroBookmarkFactory(module, dependencies);
  }

  public static AlmeTroEntityBookmarkPersonalizationRepository
      proxyProvideAlmeTroEntityBookmarkPersonalizationRepository(
          PersonalizationRepositoryModule instance,
          final ServiceSubcomponent dependencies) {
    return f_2.e(
        instance.provideAlmeTroBookmarkRepository(dependencies));
  }

  @Override
  public AlmeTroEntityBookmarkPersonalizationRepository get() {
    // The ServiceSubcomponent is resolved again on each call, before the module runs. If that
    // throws, the module method is never reached.
    return proxyProvideAlmeTroEntityBookmarkPersonalizationRepository(
        module, dependencies.get());
  }
}
