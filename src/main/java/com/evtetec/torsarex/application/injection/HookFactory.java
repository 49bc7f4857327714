package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

public final class HookFactory implements gs.d_2<hs.a_2> {
  private final ReceiversModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<ServiceSubcomponent> serviceProvider;

  private final ws.b_2<gt.p_2<SendingCourier, IdentityState<OneIdProfile>, xs.m_2>> functionProvider;

  public HookFactory(ReceiversModule module, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<ServiceSubcomponent> serviceProvider,
      ws.b_2<gt.p_2<SendingCourier, IdentityState<OneIdProfile>, xs.m_2>> functionProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.serviceProvider = serviceProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public hs.a_2 get() {
    // Providers are read in order: courier, service, then the two-argument function. All three go
    // to the module, which returns an hs.a_2.
    return proxyProvideHook(module, courierProvider.get(), serviceProvider.get(), functionProvider.get());
  }

  public static HookFactory create(ReceiversModule module,
      ws.b_2<SendingCourier> courierProvider, ws.b_2<ServiceSubcomponent> serviceProvider,
      ws.b_2<gt.p_2<SendingCourier, IdentityState<OneIdProfile>, xs.m_2>> functionProvider) {
    return new HookFactory(module, courierProvider, serviceProvider, functionProvider);
  }

  /**
   * The function takes a SendingCourier and an IdentityState of OneIdProfile. The courier is also
   * passed on its own, and the result has the same type MParticleReceiverProvider takes as its
   * completable.
   */
  public static hs.a_2 proxyProvideHook(ReceiversModule instance, SendingCourier courier,
      ServiceSubcomponent service,
      gt.p_2<SendingCourier, IdentityState<OneIdProfile>, xs.m_2> function) {
    return gs.f_2.e(instance.provideOneIdIdentityListenerCompletable(courier, service, function));
  }
}
