package com.evtetec.torsarex.magazine.injector;

import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the feed's PersonalizationDataSource from
 * module.provideBookmarkPersonalizationRepository. It takes no inputs, so each result depends only
 * on the module.
 */
public final class MagazineFeedPersonalizationRepositoryFactory implements d_2<PersonalizationDataSource> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  public MagazineFeedPersonalizationRepositoryFactory(
      MagazineFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static MagazineFeedPersonalizationRepositoryFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module) {
    return new MagazineFeedPersonalizationRepositoryFactory(module);
  }

  public static PersonalizationDataSource provideRepository(
      MagazineFeedLayoutFragmentDependenciesModule module) {
    return f_2.e(module.provideBookmarkPersonalizationRepository());
  }

  @Override
  public PersonalizationDataSource get() {
    return provideRepository(module);
  }
}
