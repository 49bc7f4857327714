/*
 * Supplies a PrintIssueRepository from AlmeTroDependencies.getPrintIssueDownloadService on each
 * get(). AlmeTroResultFactoryProvider takes this type as its router dependency.
 */
package com.evtetec.libmagazinedetails.injection;

import app.issue.PrintIssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroStoreFactory implements Factory<PrintIssueRepository> {
  private final AlmeTroDependencies component;

  public AlmeTroStoreFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroStoreFactory create(AlmeTroDependencies component) {
    return new AlmeTroStoreFactory(component);
  }

  public static PrintIssueRepository provideStore(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getPrintIssueDownloadService());
  }

  @Override
  public PrintIssueRepository get() {
    return provideStore(component);
  }
}
