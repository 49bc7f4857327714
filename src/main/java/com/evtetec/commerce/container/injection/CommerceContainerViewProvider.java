package com.evtetec.commerce.container.injection;

import android.app.Activity;

import androidx.fragment.app.w_2;

import app.dialog.DialogFactory;
import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import com.evtetec.purchase.PurchaseManager;
import com.evtetec.purchase.PurchaseObserver;
import com.evtetec.purchase.PurchaseRecord;
import com.evtetec.purchase.StoreProduct;
import com.evtetec.purchase.TimeoutListener;

/**
 * Supplies the commerce container view by passing thirteen collaborators to the view module.
 */
public final class CommerceContainerViewProvider implements gs.d_2<CommerceContainerView> {
  private final CommerceContainerViewModule module;

  private final ws.b_2<Activity> activityProvider;

  private final ws.b_2<w_2> fragmentProvider;

  private final ws.b_2<PurchaseManager<StoreProduct>> sessionProvider;

  private final ws.b_2<ContainerViewHelpers> storeProvider;

  private final ws.b_2<PurchaseObserver<PurchaseRecord>> relayProvider;

  private final ws.b_2<PaywallConfigBuilder> purchaseProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<TimeoutListener> purchaseMessageProvider;

  private final ws.b_2<hs.p_2<Boolean>> enabledProvider;

  private final ws.b_2<androidx.savedstate.a_2> savedStateProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> loggerProvider;

  private final ws.b_2<DialogFactory> fragmentDialogProvider;

  private final ws.b_2<CommerceContainerDependencies> dependenciesProvider;

  /**
   * Only stores the providers. Resolving waits until get, so none of them is read during
   * construction.
   */
  public CommerceContainerViewProvider(CommerceContainerViewModule module,
      ws.b_2<Activity> activityProvider, ws.b_2<w_2> fragmentProvider,
      ws.b_2<PurchaseManager<StoreProduct>> sessionProvider,
      ws.b_2<ContainerViewHelpers> storeProvider,
      ws.b_2<PurchaseObserver<PurchaseRecord>> relayProvider,
      ws.b_2<PaywallConfigBuilder> purchaseProvider, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<TimeoutListener> purchaseMessageProvider,
      ws.b_2<hs.p_2<Boolean>> enabledProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> loggerProvider,
      ws.b_2<DialogFactory> fragmentDialogProvider,
      ws.b_2<CommerceContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.relayProvider = relayProvider;
    this.purchaseProvider = purchaseProvider;
    this.courierProvider = courierProvider;
    this.purchaseMessageProvider = purchaseMessageProvider;
    this.enabledProvider = enabledProvider;
    this.savedStateProvider = savedStateProvider;
    this.loggerProvider = loggerProvider;
    this.fragmentDialogProvider = fragmentDialogProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public CommerceContainerView get() {
    // Arguments follow the order of provideView. enabledProvider is the only hs.p_2 of Boolean
    // here, so moving it to another slot fails to compile rather than passing silently.
    return provideContainerView(module, activityProvider.get(), fragmentProvider.get(), sessionProvider.get(), storeProvider.get(), relayProvider.get(), purchaseProvider.get(), courierProvider.get(), purchaseMessageProvider.get(), enabledProvider.get(), savedStateProvider.get(), loggerProvider.get(), fragmentDialogProvider.get(), dependenciesProvider.get());
  }

  public static CommerceContainerViewProvider create(CommerceContainerViewModule module,
      ws.b_2<Activity> activityProvider, ws.b_2<w_2> fragmentProvider,
      ws.b_2<PurchaseManager<StoreProduct>> sessionProvider,
      ws.b_2<ContainerViewHelpers> storeProvider,
      ws.b_2<PurchaseObserver<PurchaseRecord>> relayProvider,
      ws.b_2<PaywallConfigBuilder> purchaseProvider, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<TimeoutListener> purchaseMessageProvider,
      ws.b_2<hs.p_2<Boolean>> enabledProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> loggerProvider,
      ws.b_2<DialogFactory> fragmentDialogProvider,
      ws.b_2<CommerceContainerDependencies> dependenciesProvider) {
    return new CommerceContainerViewProvider(module, activityProvider, fragmentProvider, sessionProvider, storeProvider, relayProvider, purchaseProvider, courierProvider, purchaseMessageProvider, enabledProvider, savedStateProvider, loggerProvider, fragmentDialogProvider, dependenciesProvider);
  }

  /**
   * Go by type, not name. The savedstate a_2 value travels as context, the SendingCourier as
   * eventSource, the TimeoutListener as complete and the DialogFactory as gate. The whole
   * dependencies object is passed through unchanged.
   */
  public static CommerceContainerView provideContainerView(CommerceContainerViewModule instance,
      Activity activity, w_2 fragment, PurchaseManager<StoreProduct> purchaseManager,
      ContainerViewHelpers container, PurchaseObserver<PurchaseRecord> relay,
      PaywallConfigBuilder paywall, SendingCourier eventSource, TimeoutListener complete,
      hs.p_2<Boolean> platformFlag, androidx.savedstate.a_2 context, gt.p_2<String, Throwable, xs.m_2> myLogger,
      DialogFactory gate, CommerceContainerDependencies dependencies) {
    // The module result always passes through gs.f_2.e before it is returned.
    return gs.f_2.e(instance.provideView(activity, fragment, purchaseManager, container, relay, paywall, eventSource, complete, platformFlag, context, myLogger, gate, dependencies));
  }
}
