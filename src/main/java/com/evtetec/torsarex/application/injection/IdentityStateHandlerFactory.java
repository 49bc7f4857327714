/*
 * Supplies a Function2 that takes a SendingCourier and an IdentityState<OneIdProfile> and returns
 * Unit, built by ReceiversModule.provideOneIdIdentityTelxGlobalListener(). It needs no providers,
 * so get() only forwards to the static provideIdentityStateHandler.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IdentityStateHandlerFactory implements Factory<Function2<SendingCourier, IdentityState<OneIdProfile>, Unit>> {
  private final ReceiversModule module;

  public IdentityStateHandlerFactory(ReceiversModule module) {
    this.module = module;
  }

  @Override
  public Function2<SendingCourier, IdentityState<OneIdProfile>, Unit> get() {
    return provideIdentityStateHandler(module);
  }

  public static IdentityStateHandlerFactory create(ReceiversModule module) {
    return new IdentityStateHandlerFactory(module);
  }

  public static Function2<SendingCourier, IdentityState<OneIdProfile>, Unit> provideIdentityStateHandler(
      ReceiversModule instance) {
    // The function comes back from the module on every get(); a null one raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOneIdIdentityTelxGlobalListener());
  }
}
