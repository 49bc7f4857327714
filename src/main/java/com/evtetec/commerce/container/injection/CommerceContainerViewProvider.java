/*
 * Creates the CommerceContainerView through the view module's provideView from thirteen inputs.
 * They cover Android hosting (Activity, FragmentManager, SavedStateRegistry) and purchasing
 * (purchase manager, purchase observer, paywall config builder, timeout listener). The rest are a
 * courier, a Boolean Observable, a logging function, a dialog factory, the view helpers and the
 * container dependencies. The factory holds one provider per input, and get resolves them all in
 * constructor order. It forwards them to the static provideContainerView, which calls the module
 * and rejects a null view. Nothing is cached, so each get call asks every provider again and calls
 * the module again.
 */
package com.evtetec.commerce.container.injection;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.dialog.DialogFactory;
import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PaywallConfigBuilder;
import com.evtetec.purchase.PurchaseManager;
import com.evtetec.purchase.PurchaseObserver;
import com.evtetec.purchase.PurchaseRecord;
import com.evtetec.purchase.StoreProduct;
import com.evtetec.purchase.TimeoutListener;

public final class CommerceContainerViewProvider implements dagger.internal.Factory<CommerceContainerView> {
  /**
   * Receiver of provideView; not itself an argument.
   */
  private final CommerceContainerViewModule module;

  /**
   * Supplies the host Activity, the first module argument.
   */
  private final javax.inject.Provider<Activity> activityProvider;

  /**
   * Supplies the FragmentManager; the field is named fragment but holds the manager's provider.
   */
  private final javax.inject.Provider<FragmentManager> fragmentProvider;

  /**
   * Supplies the PurchaseManager typed on StoreProduct, passed as purchaseManager.
   */
  private final javax.inject.Provider<PurchaseManager<StoreProduct>> sessionProvider;

  /**
   * Supplies ContainerViewHelpers, the type CommerceContainerStoreProvider builds, passed as
   * container.
   */
  private final javax.inject.Provider<ContainerViewHelpers> storeProvider;

  /**
   * Supplies the PurchaseObserver for PurchaseRecord values, passed as relay.
   */
  private final javax.inject.Provider<PurchaseObserver<PurchaseRecord>> relayProvider;

  /**
   * Supplies the PaywallConfigBuilder, passed as paywall.
   */
  private final javax.inject.Provider<PaywallConfigBuilder> purchaseProvider;

  /**
   * Seventh module argument.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Eighth module argument.
   */
  private final javax.inject.Provider<TimeoutListener> purchaseMessageProvider;

  /**
   * Passed as platformFlag, the ninth module argument.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Boolean>> enabledProvider;

  /**
   * Tenth module argument, the AndroidX saved-state registry.
   */
  private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;

  /**
   * Supplies a Kotlin two-argument function that takes a String and a Throwable and returns Unit,
   * passed as myLogger; Java code calls it through invoke.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> loggerProvider;

  /**
   * Twelfth module argument.
   */
  private final javax.inject.Provider<DialogFactory> fragmentDialogProvider;

  /**
   * Receives the CommerceContainerDependencies object through a provider, unlike the single-value
   * factories in this package, which take it directly in their constructor.
   */
  private final javax.inject.Provider<CommerceContainerDependencies> dependenciesProvider;

  /**
   * Only stores references. No provider runs until get, so building the factory neither looks up
   * an Activity nor creates a view.
   */
  public CommerceContainerViewProvider(CommerceContainerViewModule module,
      javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FragmentManager> fragmentProvider,
      javax.inject.Provider<PurchaseManager<StoreProduct>> sessionProvider,
      javax.inject.Provider<ContainerViewHelpers> storeProvider,
      javax.inject.Provider<PurchaseObserver<PurchaseRecord>> relayProvider,
      javax.inject.Provider<PaywallConfigBuilder> purchaseProvider, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<TimeoutListener> purchaseMessageProvider,
      javax.inject.Provider<io.reactivex.Observable<Boolean>> enabledProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> loggerProvider,
      javax.inject.Provider<DialogFactory> fragmentDialogProvider,
      javax.inject.Provider<CommerceContainerDependencies> dependenciesProvider) {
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

  /**
   * If any provider throws, the remaining providers are skipped and provideView is never called.
   */
  @Override
  public CommerceContainerView get() {
    // Arguments follow the order of provideView. enabledProvider is the only io.reactivex.Observable of Boolean
    // here, so moving it to another slot fails to compile rather than passing silently.
    return provideContainerView(module, activityProvider.get(), fragmentProvider.get(), sessionProvider.get(), storeProvider.get(), relayProvider.get(), purchaseProvider.get(), courierProvider.get(), purchaseMessageProvider.get(), enabledProvider.get(), savedStateProvider.get(), loggerProvider.get(), fragmentDialogProvider.get(), dependenciesProvider.get());
  }

  /**
   * Forwards the module and thirteen providers to the constructor in the same order.
   */
  public static CommerceContainerViewProvider create(CommerceContainerViewModule module,
      javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FragmentManager> fragmentProvider,
      javax.inject.Provider<PurchaseManager<StoreProduct>> sessionProvider,
      javax.inject.Provider<ContainerViewHelpers> storeProvider,
      javax.inject.Provider<PurchaseObserver<PurchaseRecord>> relayProvider,
      javax.inject.Provider<PaywallConfigBuilder> purchaseProvider, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<TimeoutListener> purchaseMessageProvider,
      javax.inject.Provider<io.reactivex.Observable<Boolean>> enabledProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> loggerProvider,
      javax.inject.Provider<DialogFactory> fragmentDialogProvider,
      javax.inject.Provider<CommerceContainerDependencies> dependenciesProvider) {
    return new CommerceContainerViewProvider(module, activityProvider, fragmentProvider, sessionProvider, storeProvider, relayProvider, purchaseProvider, courierProvider, purchaseMessageProvider, enabledProvider, savedStateProvider, loggerProvider, fragmentDialogProvider, dependenciesProvider);
  }

  /**
   * Go by type, not name. The SavedStateRegistry value travels as context, the SendingCourier as
   * eventSource, the TimeoutListener as complete and the DialogFactory as gate. The whole
   * dependencies object is passed through unchanged.
   */
  public static CommerceContainerView provideContainerView(CommerceContainerViewModule instance,
      Activity activity, FragmentManager fragment, PurchaseManager<StoreProduct> purchaseManager,
      ContainerViewHelpers container, PurchaseObserver<PurchaseRecord> relay,
      PaywallConfigBuilder paywall, SendingCourier eventSource, TimeoutListener complete,
      io.reactivex.Observable<Boolean> platformFlag, androidx.savedstate.SavedStateRegistry context, kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> myLogger,
      DialogFactory gate, CommerceContainerDependencies dependencies) {
    // The module result always passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity, fragment, purchaseManager, container, relay, paywall, eventSource, complete, platformFlag, context, myLogger, gate, dependencies));
  }
}
