package com.evtetec.dependencyinjection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviController;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import gs.d_2;
import gs.f_2;
import app.functions.a_2;
import app.functions.l_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the Throwable handler that the module builds for the view side of the cycle from the
 * controller, the courier and the error action.
 */
public final class ErrorConsumerFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements d_2<l_2<Throwable, m_2>> {
  private final AndroidMviModule<I, S, V, VM> module;
  private final b_2<MviController<I, S>> storeProvider;
  private final b_2<SendingCourier> courierProvider;
  private final b_2<a_2<m_2>> errorActionProvider;

  public ErrorConsumerFactory(
      AndroidMviModule<I, S, V, VM> module,
      b_2<MviController<I, S>> storeProvider,
      b_2<SendingCourier> courierProvider,
      b_2<a_2<m_2>> errorActionProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.courierProvider = courierProvider;
    this.errorActionProvider = errorActionProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> ErrorConsumerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      b_2<MviController<I, S>> storeProvider,
      b_2<SendingCourier> courierProvider,
      b_2<a_2<m_2>> errorActionProvider) {
    return new ErrorConsumerFactory<>(module, storeProvider, courierProvider, errorActionProvider);
  }

  /**
   * Same wiring as get(), but it takes values that are already resolved. The module's handler
   * passes through f_2.e.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> l_2<Throwable, m_2> provideErrorConsumer(
      AndroidMviModule<I, S, V, VM> instance,
      MviController<I, S> store,
      SendingCourier courier,
      a_2<m_2> errorAction) {
    return f_2.e(instance.provideCycleViewErrorHandler(store, courier, errorAction));
  }

  /**
   * All three providers are queried on every call, so each get() may yield a distinct handler.
   */
  @Override
  public l_2<Throwable, m_2> get() {
    return provideErrorConsumer(module, storeProvider.get(), courierProvider.get(), errorActionProvider.get());
  }
}
