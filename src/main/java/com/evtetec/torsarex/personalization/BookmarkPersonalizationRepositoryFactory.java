package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.CardDetailSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the CardDetailSource from provideTorsaRexPermissionRepository, which takes the
 * ServiceSubcomponent. No result is cached here.
 */
public final class BookmarkPersonalizationRepositoryFactory
    implements d_2<CardDetailSource> {
  private final PersonalizationRepositoryModule module;

  private final b_2<ServiceSubcomponent> dependencies;

  public BookmarkPersonalizationRepositoryFactory(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static BookmarkPersonalizationRepositoryFactory create(
      PersonalizationRepositoryModule module, b_2<ServiceSubcomponent> dependencies) {
    return new BookmarkPersonalizationRepositoryFactory(module, dependencies);
  }

  public static CardDetailSource proxyProvideBookmarkPersonalizationRepository(
      PersonalizationRepositoryModule instance,
      final ServiceSubcomponent dependencies) {
    return f_2.e(
        instance.provideTorsaRexPermissionRepository(dependencies));
  }

  @Override
  public CardDetailSource get() {
    // The ServiceSubcomponent is resolved first, so a failure there stops the module call. Each
    // get() resolves it again.
    return proxyProvideBookmarkPersonalizationRepository(module, dependencies.get());
  }
}
