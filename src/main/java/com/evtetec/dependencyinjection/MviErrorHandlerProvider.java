/*
 * Supplies a Function2 taking a String and a Throwable, produced by
 * AndroidMviModule.provideViewErrorHandler from the SendingCourier resolved at each get().
 * SecondaryErrorHandlerProvider yields the same type through provideViewModelErrorHandler, so the
 * type alone does not tell a caller which of the two handlers it receives.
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

public final class MviErrorHandlerProvider<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements Factory<Function2<String, Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Supplies the SendingCourier, the only argument provideViewErrorHandler takes.
   */
  private final Provider<SendingCourier> courierProvider;

  public MviErrorHandlerProvider(AndroidMviModule<I, S, V, VM> module,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviErrorHandlerProvider<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<SendingCourier> courierProvider) {
    return new MviErrorHandlerProvider<I, S, V, VM>(module, courierProvider);
  }

  /**
   * The handler is created here but not called; its String and Throwable arguments come from
   * whoever invokes it later. A null handler makes checkNotNullFromProvides throw.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Function2<String, Throwable, Unit> provide(
      AndroidMviModule<I, S, V, VM> instance, SendingCourier courier) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewErrorHandler(courier));
  }

  @Override
  public Function2<String, Throwable, Unit> get() {
    return provide(module, courierProvider.get());
  }
}
