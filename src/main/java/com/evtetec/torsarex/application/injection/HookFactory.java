/*
 * Supplies an io.reactivex.Completable that
 * ReceiversModule.provideOneIdIdentityListenerCompletable builds from three inputs: a
 * SendingCourier, a ServiceSubcomponent, and a two-argument callback that takes the courier and an
 * IdentityState of OneIdProfile. Each get() draws all three inputs again and calls the module
 * again, so this factory holds no result between calls. The Completable it returns is the same
 * type that MParticleReceiverProvider reads through its completableProvider.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

public final class HookFactory implements dagger.internal.Factory<io.reactivex.Completable> {
  private final ReceiversModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  private final javax.inject.Provider<ServiceSubcomponent> serviceProvider;

  /**
   * The callback returns kotlin.Unit, so the module calls it for what it does with the courier and
   * the identity state, not for a value it returns.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<SendingCourier, IdentityState<OneIdProfile>, kotlin.Unit>> functionProvider;

  public HookFactory(ReceiversModule module, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<SendingCourier, IdentityState<OneIdProfile>, kotlin.Unit>> functionProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.serviceProvider = serviceProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public io.reactivex.Completable get() {
    // Providers are read in order: courier, service, then the two-argument function. All three go
    // to the module, which returns an io.reactivex.Completable.
    return proxyProvideHook(module, courierProvider.get(), serviceProvider.get(), functionProvider.get());
  }

  /**
   * Every dependency is kept as a provider, so none of them is resolved until get() runs.
   */
  public static HookFactory create(ReceiversModule module,
      javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<SendingCourier, IdentityState<OneIdProfile>, kotlin.Unit>> functionProvider) {
    return new HookFactory(module, courierProvider, serviceProvider, functionProvider);
  }

  /**
   * A null Completable from the module makes checkNotNullFromProvides throw a NullPointerException
   * instead of returning.
   */
  public static io.reactivex.Completable proxyProvideHook(ReceiversModule instance, SendingCourier courier,
      ServiceSubcomponent service,
      kotlin.jvm.functions.Function2<SendingCourier, IdentityState<OneIdProfile>, kotlin.Unit> function) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOneIdIdentityListenerCompletable(courier, service, function));
  }
}
