package com.evtetec.libissuearchive.injection;

import syteto.IssueStackedCardMapper;

/**
 * Despite the Settings names, this supplies the IssueStackedCardMapper from
 * getSyteToCardTransformer on the dependencies component.
 */
public final class ArchiveSettingsFactory implements dagger.internal.Factory<IssueStackedCardMapper> {
  private final SyteToDependencies component;

  public ArchiveSettingsFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public IssueStackedCardMapper get() {
    return proxyProvideSettings(component);
  }

  public static ArchiveSettingsFactory create(SyteToDependencies component) {
    return new ArchiveSettingsFactory(component);
  }

  public static IssueStackedCardMapper proxyProvideSettings(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getSyteToCardTransformer());
  }
}
