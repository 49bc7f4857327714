package com.evtetec.libissuearchive.injection;

import syteto.FilterOptionsSource;

/**
 * This supplies the FilterOptionsSource from
 * getIssueFilterOptionsRepository, looked up again on every get().
 */
public final class ArchiveFilterOptionsFactory implements dagger.internal.Factory<FilterOptionsSource> {
  private final SyteToDependencies component;

  public ArchiveFilterOptionsFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public FilterOptionsSource get() {
    return proxyProvideFilterOptions(component);
  }

  public static ArchiveFilterOptionsFactory create(SyteToDependencies component) {
    return new ArchiveFilterOptionsFactory(component);
  }

  public static FilterOptionsSource proxyProvideFilterOptions(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getIssueFilterOptionsRepository());
  }
}
