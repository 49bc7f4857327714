/*
 * Builds the Function1<Throwable, Unit> error handler for the view side of an MVI cycle. Each
 * get() resolves the controller, courier and error action from their providers and passes them,
 * with the held module, to provideErrorConsumer. That method asks the module's
 * provideCycleViewErrorHandler for the handler and rejects null. The factory keeps no result
 * between calls, so any reuse of instances depends on the providers and the module.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviController;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;
import kotlin.Unit;

public final class ErrorConsumerFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements Factory<Function1<Throwable, Unit>> {
  /**
   * The module is held rather than resolved because provideCycleViewErrorHandler is an instance
   * method on it, called again on every get().
   */
  private final AndroidMviModule<I, S, V, VM> module;
  /**
   * None of the three providers is touched at construction; each is called once per get(), in
   * argument order: controller, then courier, then error action.
   */
  private final Provider<MviController<I, S>> storeProvider;
  private final Provider<SendingCourier> courierProvider;
  private final Provider<Function0<Unit>> errorActionProvider;

  public ErrorConsumerFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviController<I, S>> storeProvider,
      Provider<SendingCourier> courierProvider,
      Provider<Function0<Unit>> errorActionProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.courierProvider = courierProvider;
    this.errorActionProvider = errorActionProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> ErrorConsumerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviController<I, S>> storeProvider,
      Provider<SendingCourier> courierProvider,
      Provider<Function0<Unit>> errorActionProvider) {
    // Equivalent to the constructor; the static generic method lets call sites infer the four type
    // parameters from the arguments.
    return new ErrorConsumerFactory<>(module, storeProvider, courierProvider, errorActionProvider);
  }

  /**
   * Same wiring as get(), but it takes values that are already resolved. The module's handler
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Function1<Throwable, Unit> provideErrorConsumer(
      AndroidMviModule<I, S, V, VM> instance,
      MviController<I, S> store,
      SendingCourier courier,
      Function0<Unit> errorAction) {
    // A null handler from the module makes checkNotNullFromProvides throw NullPointerException, so
    // a caller of this method never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleViewErrorHandler(store, courier, errorAction));
  }

  @Override
  public Function1<Throwable, Unit> get() {
    // A provider that throws while being resolved aborts this call before the module is reached.
    return provideErrorConsumer(module, storeProvider.get(), courierProvider.get(), errorActionProvider.get());
  }
}
