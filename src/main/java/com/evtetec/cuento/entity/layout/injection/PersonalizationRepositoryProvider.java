/*
 * Supplies the DownloadPersonalizationRepository from
 * EntityLayoutDependencies.getDownloadPersonalizationRepository. It reads the repository again on
 * each get() through the static providePersonalizationRepository.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Preconditions;

public final class PersonalizationRepositoryProvider implements dagger.internal.Factory<DownloadPersonalizationRepository> {
  /**
   * This is set once in the constructor and never replaced, so one factory always reads from the
   * same dependencies object.
   */
  private final EntityLayoutDependencies dependencies;

  public PersonalizationRepositoryProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public DownloadPersonalizationRepository get() {
    return providePersonalizationRepository(dependencies);
  }

  public static PersonalizationRepositoryProvider create(EntityLayoutDependencies dependencies) {
    return new PersonalizationRepositoryProvider(dependencies);
  }

  public static DownloadPersonalizationRepository providePersonalizationRepository(
      EntityLayoutDependencies dependencies) {
    // A null repository throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(dependencies.getDownloadPersonalizationRepository());
  }
}
