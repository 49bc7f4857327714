/*
 * Supplies the PersonalizationDataSource that MagazineFeedLayoutDependenciesFactory takes in, from
 * the module's provideBookmarkPersonalizationRepository. That method takes no inputs, so get just
 * calls the static provideRepository with the stored module.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineFeedPersonalizationRepositoryFactory implements Factory<PersonalizationDataSource> {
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
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkPersonalizationRepository());
  }

  @Override
  public PersonalizationDataSource get() {
    return provideRepository(module);
  }
}
