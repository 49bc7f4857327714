package com.evtetec.dependencyinjection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import gs.d_2;
import gs.f_2;
import app.functions.a_2;
import app.functions.l_2;
import ws.b_2;
import xs.m_2;

/**
 * Same shape as ErrorConsumerFactory, but provideCycleViewModelErrorHandler builds the handler
 * from the view model relay instead of the controller.
 */
public final class ErrorEventConsumerFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements d_2<l_2<Throwable, m_2>> {
  private final AndroidMviModule<I, S, V, VM> module;
  private final b_2<MviViewModel<I, S>> eventRelayProvider;
  private final b_2<SendingCourier> courierProvider;
  private final b_2<a_2<m_2>> errorActionProvider;

  public ErrorEventConsumerFactory(
      AndroidMviModule<I, S, V, VM> module,
      b_2<MviViewModel<I, S>> eventRelayProvider,
      b_2<SendingCourier> courierProvider,
      b_2<a_2<m_2>> errorActionProvider) {
    this.module = module;
    this.eventRelayProvider = eventRelayProvider;
    this.courierProvider = courierProvider;
    this.errorActionProvider = errorActionProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> ErrorEventConsumerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      b_2<MviViewModel<I, S>> eventRelayProvider,
      b_2<SendingCourier> courierProvider,
      b_2<a_2<m_2>> errorActionProvider) {
    return new ErrorEventConsumerFactory<>(module, eventRelayProvider, courierProvider, errorActionProvider);

  }

  /**
   * Static path for when the relay, courier and action are already resolved. The result passes
   * through f_2.e.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> l_2<Throwable, m_2> provideErrorEventConsumer(
      AndroidMviModule<I, S, V, VM> instance,
      MviViewModel<I, S> eventRelay,
      SendingCourier courier,
      a_2<m_2> errorAction) {
    return f_2.e(
        instance.provideCycleViewModelErrorHandler(eventRelay, courier, errorAction));
  }

  /**
   * Each call fetches the relay, courier and action again and asks the module anew. No instance is
   * kept between calls.
   */
  @Override
  public l_2<Throwable, m_2> get() {
    return provideErrorEventConsumer(module, eventRelayProvider.get(), courierProvider.get(), errorActionProvider.get());
  }
}
