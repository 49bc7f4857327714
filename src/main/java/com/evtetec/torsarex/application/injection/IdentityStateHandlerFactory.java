package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import xs.m_2;

/**
 * Supplies the handler taking a SendingCourier and an IdentityState<OneIdProfile>, built by
 * ReceiversModule.provideOneIdIdentityTelxGlobalListener.
 */
public final class IdentityStateHandlerFactory implements d_2<p_2<SendingCourier, IdentityState<OneIdProfile>, m_2>> {
  private final ReceiversModule module;

  public IdentityStateHandlerFactory(ReceiversModule module) {
    this.module = module;
  }

  @Override
  public p_2<SendingCourier, IdentityState<OneIdProfile>, m_2> get() {
    // Needs no other inputs; each call asks the module again rather than reusing an earlier
    // result.
    return provideIdentityStateHandler(module);
  }

  public static IdentityStateHandlerFactory create(ReceiversModule module) {
    return new IdentityStateHandlerFactory(module);
  }

  public static p_2<SendingCourier, IdentityState<OneIdProfile>, m_2> provideIdentityStateHandler(
      ReceiversModule instance) {
    return f_2.e(instance.provideOneIdIdentityTelxGlobalListener());
  }
}
