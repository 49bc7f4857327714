/*
 * Wraps one module call behind a Provider, so the ServiceSubcomponent is requested only when an
 * IssueActionSource is needed, on each get() call.
 */
package com.evtetec.torsarex.issue.injection;

import app.bradaro.model.IssueActionSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the IssueActionSource that provideFennoDexBookmarkRepository builds from the
 * ServiceSubcomponent. FennoDexComponentFactory receives it as personalizationCardProvider.
 */
public final class CardFactory implements Factory<IssueActionSource> {
  public CardFactory(FennoDexDependencyModule module,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider) {
    this.module = module;
    this.settingsSubcomponentProvider = settingsSubcomponentProvider;
  }

  public static CardFactory create(FennoDexDependencyModule module,
      Provider<ServiceSubcomponent> settingsSubcomponentProvider) {
    // Static builder equal to the constructor; no provider is called here.
    return new CardFactory(module, settingsSubcomponentProvider);
  }

  public static IssueActionSource provideCard(FennoDexDependencyModule instance,
      ServiceSubcomponent settingsSubcomponent) {
    // Dagger's null check turns a null repository into a NullPointerException at this point rather
    // than later inside the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexBookmarkRepository(settingsSubcomponent));
  }

  @Override
  public IssueActionSource get() {
    return provideCard(module, settingsSubcomponentProvider.get());
  }

  private final FennoDexDependencyModule module;

  /**
   * ArchiveComponentFactory, FennoDexComponentFactory and GarrazoComponentFactory also take a
   * ServiceSubcomponent provider.
   */
  private final Provider<ServiceSubcomponent> settingsSubcomponentProvider;
}
