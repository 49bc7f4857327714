/*
 * Supplies the IssueRepository that a LibraryDependencies component returns from
 * getIssueRepository, re-reading it on every get() through the static provideService.
 */
package com.evtetec.library.torsarex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.issue.IssueRepository;

public final class ServiceFactory implements Factory<IssueRepository> {
  private final LibraryDependencies component;

  public ServiceFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static ServiceFactory create(LibraryDependencies component) {
    return new ServiceFactory(component);
  }

  public static IssueRepository provideService(LibraryDependencies component) {
    // A null throws NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(component.getIssueRepository());
  }

  @Override
  public IssueRepository get() {
    return provideService(component);
  }
}
