package com.evtetec.libissuearchive.injection;

import syteto.FilterOptionsSource;

/**
 * Despite the UseCase names, this supplies the FilterOptionsSource from
 * getIssueFilterOptionsRepository, looked up again on every get().
 */
public final class ArchiveUseCaseFactory implements dagger.internal.Factory<FilterOptionsSource> {
  private final SyteToDependencies component;

  public ArchiveUseCaseFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public FilterOptionsSource get() {
    return proxyProvideUseCase(component);
  }

  public static ArchiveUseCaseFactory create(SyteToDependencies component) {
    return new ArchiveUseCaseFactory(component);
  }

  public static FilterOptionsSource proxyProvideUseCase(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getIssueFilterOptionsRepository());
  }
}
