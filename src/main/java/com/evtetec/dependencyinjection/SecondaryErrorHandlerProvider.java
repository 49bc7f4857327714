/*
 * Supplies a Function2<String, Throwable, Unit> built by
 * AndroidMviModule.provideViewModelErrorHandler from the SendingCourier resolved at each get().
 * MviErrorHandlerProvider has the same type and shape but calls provideViewErrorHandler, so the
 * binding a caller is wired to, not the type, decides which handler it gets.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondaryErrorHandlerProvider<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements Factory<Function2<String, Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Supplies the SendingCourier, the sole input to provideViewModelErrorHandler.
   */
  private final Provider<SendingCourier> courierProvider;

  public SecondaryErrorHandlerProvider(AndroidMviModule<I, S, V, VM> module,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> SecondaryErrorHandlerProvider<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<SendingCourier> courierProvider) {
    return new SecondaryErrorHandlerProvider<I, S, V, VM>(module, courierProvider);
  }

  /**
   * Builds the handler without calling it. A null handler from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Function2<String, Throwable, Unit> provide(
      AndroidMviModule<I, S, V, VM> instance, SendingCourier courier) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelErrorHandler(courier));
  }

  /**
   * Each call asks the module again; nothing is cached here.
   */
  @Override
  public Function2<String, Throwable, Unit> get() {
    return provide(module, courierProvider.get());
  }
}
