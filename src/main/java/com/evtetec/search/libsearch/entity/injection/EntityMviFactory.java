/*
 * Supplies the MviRenderer that EntityMviModule.provideRouter builds from a DeepLinkFactory, an
 * EntitlementSet and a PaywallActivityNavigator. get() draws one value from each of the three
 * providers and passes them through the static provideEntityMvi, which rejects a null result.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.PaywallActivityNavigator;
import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntityMviFactory implements Factory<MviRenderer> {
  private final EntityMviModule module;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Feeds the second argument of provideRouter; the EntitlementSet type is wildcarded, so a set of
   * any element type is accepted.
   */
  private final Provider<EntitlementSet<?>> dispatcherProvider;

  private final Provider<PaywallActivityNavigator> navigatorProvider;

  public EntityMviFactory(EntityMviModule module,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<EntitlementSet<?>> dispatcherProvider,
      Provider<PaywallActivityNavigator> navigatorProvider) {
    this.module = module;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static EntityMviFactory create(EntityMviModule module,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<EntitlementSet<?>> dispatcherProvider,
      Provider<PaywallActivityNavigator> navigatorProvider) {
    return new EntityMviFactory(module, deepLinkFactoryProvider, dispatcherProvider,
        navigatorProvider);
  }

  public static MviRenderer provideEntityMvi(EntityMviModule instance,
      DeepLinkFactory deepLinkFactory, EntitlementSet<?> dispatcher,
      PaywallActivityNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(deepLinkFactory, dispatcher, navigator));
  }

  @Override
  public MviRenderer get() {
    // Java evaluates arguments left to right, so the deep-link, entitlement and navigator
    // providers are queried in that order, and if one throws the later ones are not called.
    // Nothing is cached, so each get() repeats all three calls.
    return provideEntityMvi(module, deepLinkFactoryProvider.get(), dispatcherProvider.get(),
        navigatorProvider.get());
  }
}
