/*
 * Supplies the IssueRepository from AlmeTroDependencies.getIssueRepository on each get().
 * AlmeTroResultFactoryProvider takes this type as its repository dependency.
 */
package com.evtetec.libmagazinedetails.injection;

import app.issue.IssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroRepositoryFactory implements Factory<IssueRepository> {
  private final AlmeTroDependencies component;

  public AlmeTroRepositoryFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroRepositoryFactory create(AlmeTroDependencies component) {
    return new AlmeTroRepositoryFactory(component);
  }

  public static IssueRepository provideRepository(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getIssueRepository());
  }

  @Override
  public IssueRepository get() {
    return provideRepository(component);
  }
}
