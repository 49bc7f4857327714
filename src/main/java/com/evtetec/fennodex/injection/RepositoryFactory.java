/*
 * Supplies the IssueRepository that ResultFactoryProvider takes first, read from
 * FennoDexDependencies.getRepository on each get() via the static proxy.
 */
package com.evtetec.fennodex.injection;

import app.issue.IssueRepository;

public final class RepositoryFactory implements dagger.internal.Factory<IssueRepository> {
  private final FennoDexDependencies component;

  public RepositoryFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public IssueRepository get() {
    return proxyProvideRepository(component);
  }

  public static RepositoryFactory create(FennoDexDependencies component) {
    return new RepositoryFactory(component);
  }

  public static IssueRepository proxyProvideRepository(FennoDexDependencies instance) {
    // A null repository from the component fails here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getRepository());
  }
}
