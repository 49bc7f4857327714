package com.evtetec.libissuearchive.injection;

import syteto.IssueStackedCardMapper;

/**
 * This supplies the IssueStackedCardMapper from
 * getSyteToCardTransformer on the dependencies component.
 */
public final class ArchiveCardTransformerFactory implements dagger.internal.Factory<IssueStackedCardMapper> {
  private final SyteToDependencies component;

  public ArchiveCardTransformerFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public IssueStackedCardMapper get() {
    return proxyProvideCardTransformer(component);
  }

  public static ArchiveCardTransformerFactory create(SyteToDependencies component) {
    return new ArchiveCardTransformerFactory(component);
  }

  public static IssueStackedCardMapper proxyProvideCardTransformer(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getSyteToCardTransformer());
  }
}
