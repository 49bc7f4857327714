/*
 * Pulls one AdaptersByClass when get() runs and passes it to the module's
 * provideSyteToCardTransformer. In this document ArchiveStoreFactory builds AdaptersByClass from
 * StringResources.
 */
package com.evtetec.torsarex.issue.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import syteto.IssueStackedCardMapper;
import javax.inject.Provider;

/**
 * Supplies the IssueStackedCardMapper that provideSyteToCardTransformer builds from an
 * AdaptersByClass. ArchiveComponentFactory consumes this type.
 */
public final class NetworkClientFactory implements Factory<IssueStackedCardMapper> {
  public NetworkClientFactory(SyteToDependencyModule module,
      Provider<AdaptersByClass> defaultAdapterDelegateProvider) {
    this.module = module;
    this.defaultAdapterDelegateProvider = defaultAdapterDelegateProvider;
  }

  public static NetworkClientFactory create(SyteToDependencyModule module,
      Provider<AdaptersByClass> defaultAdapterDelegateProvider) {
    // Static builder equal to the constructor; the adapter provider is not called here.
    return new NetworkClientFactory(module, defaultAdapterDelegateProvider);
  }

  public static IssueStackedCardMapper provideNetworkClient(SyteToDependencyModule instance,
      AdaptersByClass defaultAdapterDelegate) {
    // A null mapper from the module throws NullPointerException through Dagger's check.
    return Preconditions.checkNotNullFromProvides(instance.provideSyteToCardTransformer(defaultAdapterDelegate));
  }

  @Override
  public IssueStackedCardMapper get() {
    return provideNetworkClient(module, defaultAdapterDelegateProvider.get());
  }

  private final SyteToDependencyModule module;

  /**
   * Pulled on each get(), so ArchiveComponentFactory, which also takes an AdaptersByClass, sees
   * the same set only if this provider reuses one.
   */
  private final Provider<AdaptersByClass> defaultAdapterDelegateProvider;
}
