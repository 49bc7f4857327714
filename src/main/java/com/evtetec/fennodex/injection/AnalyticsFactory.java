/*
 * Exposes the IssueShareLinkSource that FennoDexDependencies returns from
 * getSupportPageRepository, with no module and no input beyond the component given at
 * construction.
 */
package com.evtetec.fennodex.injection;

import issues.IssueShareLinkSource;

public final class AnalyticsFactory implements dagger.internal.Factory<IssueShareLinkSource> {
  private final FennoDexDependencies component;

  public AnalyticsFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public IssueShareLinkSource get() {
    return proxyProvideAnalytics(component);
  }

  public static AnalyticsFactory create(FennoDexDependencies component) {
    return new AnalyticsFactory(component);
  }

  public static IssueShareLinkSource proxyProvideAnalytics(FennoDexDependencies instance) {
    // A null from the component fails here with NullPointerException rather than reaching the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getSupportPageRepository());
  }
}
