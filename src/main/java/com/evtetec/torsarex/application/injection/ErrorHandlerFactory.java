package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;

import gs.d_2;
import gs.f_2;
import app.functions.l_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the Throwable handler built by ReceiversModule.provideReceiverExceptionHandler.
 */
public final class ErrorHandlerFactory implements d_2<l_2<Throwable, m_2>> {
  private final ReceiversModule module;

  private final b_2<SendingCourier> courierProvider;

  public ErrorHandlerFactory(ReceiversModule module, b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public l_2<Throwable, m_2> get() {
    // The courier provider itself is passed on, not courierProvider.get(). No SendingCourier is
    // resolved when this handler is built.
    return provideErrorHandler(module, courierProvider);
  }

  public static ErrorHandlerFactory create(ReceiversModule module,
      b_2<SendingCourier> courierProvider) {
    return new ErrorHandlerFactory(module, courierProvider);
  }

  public static l_2<Throwable, m_2> provideErrorHandler(ReceiversModule instance,
      b_2<SendingCourier> courierProvider) {
    return f_2.e(instance.provideReceiverExceptionHandler(courierProvider));
  }
}
