/*
 * Builds an MviRenderer through SearchMviModule.provideRouter from three inputs: a
 * DeepLinkFactory, an EntitlementSet of any element type and a PaywallActivityNavigator. get()
 * resolves all three providers on every call and passes them to the static provideMviStore, which
 * rejects a null result. Nothing is cached, so each request reaches the module again.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.PaywallActivityNavigator;
import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchMviStoreFactory implements Factory<MviRenderer> {
  private final SearchMviModule module;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Holds a wildcard EntitlementSet<?>, so any element type is accepted and passed through to the
   * module unchanged.
   */
  private final Provider<EntitlementSet<?>> actionProvider;

  /**
   * Yields the PaywallActivityNavigator that provideRouter takes last.
   */
  private final Provider<PaywallActivityNavigator> navigatorProvider;

  public SearchMviStoreFactory(SearchMviModule module,
      Provider<DeepLinkFactory> deepLinkFactoryProvider_,
      Provider<EntitlementSet<?>> actionProvider_,
      Provider<PaywallActivityNavigator> navigatorProvider_) {
    this.module = module;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider_;
    this.actionProvider = actionProvider_;
    this.navigatorProvider = navigatorProvider_;
  }

  public static SearchMviStoreFactory create(SearchMviModule module,
      Provider<DeepLinkFactory> deepLinkFactoryProvider_,
      Provider<EntitlementSet<?>> actionProvider_,
      Provider<PaywallActivityNavigator> navigatorProvider_) {
    return new SearchMviStoreFactory(module, deepLinkFactoryProvider_, actionProvider_, navigatorProvider_);
  }

  public static MviRenderer provideMviStore(SearchMviModule instance,
      DeepLinkFactory deepLinkFactory, EntitlementSet<?> action,
      PaywallActivityNavigator navigator) {
    // The module method is provideRouter even though this method is named provideMviStore; a null
    // from it throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(deepLinkFactory, action, navigator));
  }

  @Override
  public MviRenderer get() {
    // Left-to-right evaluation resolves the deep-link factory, then the entitlement set, then the
    // navigator, before the module is called.
    return provideMviStore(module, deepLinkFactoryProvider.get(), actionProvider.get(), navigatorProvider.get());
  }
}
