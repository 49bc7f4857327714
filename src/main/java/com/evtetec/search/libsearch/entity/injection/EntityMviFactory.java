package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.PaywallActivityNavigator;
import domain.entitlement.EntitlementSet;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the MviRenderer from EntityMviModule.provideRouter. The field names do not match their
 * types, so go by the type: dispatcherProvider holds an EntitlementSet.
 */
public final class EntityMviFactory implements d_2<MviRenderer> {
  private final EntityMviModule module;

  private final b_2<DeepLinkFactory> deepLinkFactoryProvider;

  private final b_2<EntitlementSet<?>> dispatcherProvider;

  private final b_2<PaywallActivityNavigator> navigatorProvider;

  public EntityMviFactory(EntityMviModule module,
      b_2<DeepLinkFactory> deepLinkFactoryProvider,
      b_2<EntitlementSet<?>> dispatcherProvider,
      b_2<PaywallActivityNavigator> navigatorProvider) {
    this.module = module;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static EntityMviFactory create(EntityMviModule module,
      b_2<DeepLinkFactory> deepLinkFactoryProvider,
      b_2<EntitlementSet<?>> dispatcherProvider,
      b_2<PaywallActivityNavigator> navigatorProvider) {
    return new EntityMviFactory(module, deepLinkFactoryProvider, dispatcherProvider,
        navigatorProvider);
  }

  /**
   * Argument order must match provideRouter: deep-link factory, then entitlement set, then paywall
   * navigator.
   */
  public static MviRenderer provideEntityMvi(EntityMviModule instance,
      DeepLinkFactory deepLinkFactory, EntitlementSet<?> dispatcher,
      PaywallActivityNavigator navigator) {
    return f_2.e(instance.provideRouter(deepLinkFactory, dispatcher, navigator));
  }

  @Override
  public MviRenderer get() {
    return provideEntityMvi(module, deepLinkFactoryProvider.get(), dispatcherProvider.get(),
        navigatorProvider.get());
  }
}
