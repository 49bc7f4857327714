/*
 * Builds the Function1<Throwable, Unit> error handler for the view-model side of an MVI cycle. It
 * mirrors the view-side error factory, but its first dependency is an MviViewModel relay instead
 * of a controller. Each get() resolves the relay, courier and error action from their providers
 * and hands them, with the held module, to provideErrorEventConsumer. That method calls the
 * module's provideCycleViewModelErrorHandler and rejects null. Nothing is stored between calls.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;
import kotlin.Unit;

public final class ErrorEventConsumerFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements Factory<Function1<Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;
  /**
   * This supplies the MviViewModel passed as the relay into provideCycleViewModelErrorHandler. It
   * is resolved lazily, once per get(), before the courier and the error action.
   */
  private final Provider<MviViewModel<I, S>> eventRelayProvider;
  private final Provider<SendingCourier> courierProvider;
  private final Provider<Function0<Unit>> errorActionProvider;

  public ErrorEventConsumerFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviViewModel<I, S>> eventRelayProvider,
      Provider<SendingCourier> courierProvider,
      Provider<Function0<Unit>> errorActionProvider) {
    this.module = module;
    this.eventRelayProvider = eventRelayProvider;
    this.courierProvider = courierProvider;
    this.errorActionProvider = errorActionProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> ErrorEventConsumerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviViewModel<I, S>> eventRelayProvider,
      Provider<SendingCourier> courierProvider,
      Provider<Function0<Unit>> errorActionProvider) {
    // Equivalent to the constructor; the static generic method lets callers infer the type
    // parameters.
    return new ErrorEventConsumerFactory<>(module, eventRelayProvider, courierProvider, errorActionProvider);

  }

  /**
   * Static path for when the relay, courier and action are already resolved. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Function1<Throwable, Unit> provideErrorEventConsumer(
      AndroidMviModule<I, S, V, VM> instance,
      MviViewModel<I, S> eventRelay,
      SendingCourier courier,
      Function0<Unit> errorAction) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCycleViewModelErrorHandler(eventRelay, courier, errorAction));
  }

  @Override
  public Function1<Throwable, Unit> get() {
    // Arguments are evaluated left to right, so the providers run in the order relay, courier,
    // error action, and each runs exactly once per call.
    return provideErrorEventConsumer(module, eventRelayProvider.get(), courierProvider.get(), errorActionProvider.get());
  }
}
