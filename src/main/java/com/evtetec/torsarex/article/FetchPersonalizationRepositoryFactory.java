/*
 * Turns a Personalization.Factory into a FetchPersonalizationRepository through the module. The
 * input comes from a provider of the type ArticlePersonalizationFactory also produces, and it is
 * resolved only when get() runs.
 */
package com.evtetec.torsarex.article;

import com.evtetec.component.personalization.repository.FetchPersonalizationRepository;
import com.evtetec.prism.card.personalization.Personalization;

public final class FetchPersonalizationRepositoryFactory implements dagger.internal.Factory<FetchPersonalizationRepository> {
  private final ArticleViewerDependencyModule module;

  /**
   * Not called until get(); each get() calls it once and passes the value straight to the module
   * without keeping it.
   */
  private final javax.inject.Provider<Personalization.Factory> personalizationProvider;

  public FetchPersonalizationRepositoryFactory(ArticleViewerDependencyModule module,
      javax.inject.Provider<Personalization.Factory> personalizationProvider) {
    this.module = module;
    this.personalizationProvider = personalizationProvider;
  }

  public static FetchPersonalizationRepositoryFactory create(ArticleViewerDependencyModule module,
      javax.inject.Provider<Personalization.Factory> personalizationProvider) {
    return new FetchPersonalizationRepositoryFactory(module, personalizationProvider);
  }

  public static FetchPersonalizationRepository provideFetchPersonalizationRepository(
      ArticleViewerDependencyModule module, Personalization.Factory personalization) {
    // The module's result is null-checked, and a null becomes a NullPointerException, so consumers
    // never get a null repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFetchPersonalizationRepository(personalization));
  }

  @Override
  public FetchPersonalizationRepository get() {
    return provideFetchPersonalizationRepository(module, personalizationProvider.get());
  }

}
