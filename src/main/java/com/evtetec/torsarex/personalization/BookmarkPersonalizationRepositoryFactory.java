/*
 * Exposes the module's provideTorsaRexPermissionRepository as a Factory. get() resolves the
 * ServiceSubcomponent holder and forwards it, with the module, to the static
 * proxyProvideBookmarkPersonalizationRepository. That proxy makes the module call and the null
 * check, and it can be called directly with an already resolved ServiceSubcomponent.
 */
package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.CardDetailSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CardDetailSource from provideTorsaRexPermissionRepository, which takes the
 * ServiceSubcomponent. No result is cached here.
 */
public final class BookmarkPersonalizationRepositoryFactory
    implements Factory<CardDetailSource> {
  private final PersonalizationRepositoryModule module;

  private final Provider<ServiceSubcomponent> dependencies;

  public BookmarkPersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static BookmarkPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, Provider<ServiceSubcomponent> dependencies) {
    return new BookmarkPersonalizationRepositoryFactory(module, dependencies);
  }

  public static CardDetailSource proxyProvideBookmarkPersonalizationRepository(
      PersonalizationRepositoryModule instance,
      final ServiceSubcomponent dependencies) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTorsaRexPermissionRepository(dependencies));
  }

  /**
   * The holder is resolved first, so an exception from it means the module is never called.
   */
  @Override
  public CardDetailSource get() {
    return proxyProvideBookmarkPersonalizationRepository(module, dependencies.get());
  }
}
