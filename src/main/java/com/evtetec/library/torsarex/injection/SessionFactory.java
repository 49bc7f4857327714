/*
 * Supplies a PrintIssueRepository, obtained from a LibraryDependencies component's
 * getPrintIssueDownloadService each time get() runs. No value is cached.
 */
package com.evtetec.library.torsarex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.issue.PrintIssueRepository;

public final class SessionFactory implements Factory<PrintIssueRepository> {
  private final LibraryDependencies component;

  public SessionFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static SessionFactory create(LibraryDependencies component) {
    return new SessionFactory(component);
  }

  public static PrintIssueRepository provideSession(LibraryDependencies component) {
    // A null from the component throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getPrintIssueDownloadService());
  }

  @Override
  public PrintIssueRepository get() {
    return provideSession(component);
  }
}
