/*
 * Supplies a Function1<Throwable, Unit> from ReceiversModule.provideReceiverExceptionHandler: a
 * handler that takes a Throwable and returns Unit.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;
import kotlin.Unit;

public final class ErrorHandlerFactory implements Factory<Function1<Throwable, Unit>> {
  private final ReceiversModule module;

  private final Provider<SendingCourier> courierProvider;

  public ErrorHandlerFactory(ReceiversModule module, Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function1<Throwable, Unit> get() {
    // Unlike factories such as SentryFactory, it passes the Provider itself instead of calling
    // get(), so no SendingCourier is obtained here. When, or whether, one is fetched is left to
    // the handler the module builds.
    return provideErrorHandler(module, courierProvider);
  }

  public static ErrorHandlerFactory create(ReceiversModule module,
      Provider<SendingCourier> courierProvider) {
    return new ErrorHandlerFactory(module, courierProvider);
  }

  public static Function1<Throwable, Unit> provideErrorHandler(ReceiversModule instance,
      Provider<SendingCourier> courierProvider) {
    // Throws NullPointerException if no handler is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiverExceptionHandler(courierProvider));
  }
}
