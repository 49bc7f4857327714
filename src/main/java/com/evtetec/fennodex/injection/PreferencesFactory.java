/*
 * Supplies a PrintIssueRepository by calling getPrintIssueDownloadService on FennoDexDependencies;
 * this is the type ResultFactoryProvider's preferencesProvider expects, whatever the class is
 * called.
 */
package com.evtetec.fennodex.injection;

import app.issue.PrintIssueRepository;

public final class PreferencesFactory implements dagger.internal.Factory<PrintIssueRepository> {
  private final FennoDexDependencies component;

  public PreferencesFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public PrintIssueRepository get() {
    return proxyProvidePreferences(component);
  }

  public static PreferencesFactory create(FennoDexDependencies component) {
    return new PreferencesFactory(component);
  }

  public static PrintIssueRepository proxyProvidePreferences(FennoDexDependencies instance) {
    // Throws NullPointerException on a null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getPrintIssueDownloadService());
  }
}
