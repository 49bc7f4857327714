/*
 * Supplies a no-argument callback returning Unit, built by
 * AndroidMviModule.provideShowUnhandledExceptionAlertDialogFunction from a DialogHelper and a
 * SendingCourier. get() resolves the DialogHelper first and the courier second, then calls
 * provide, which rejects a null function. The four type parameters are carried only so the module
 * field matches AndroidMviModule's generic signature; no code here uses them otherwise.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MviCallbackProvider<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements Factory<Function0<Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Supplies the DialogHelper that the module receives as its first argument.
   */
  private final Provider<DialogHelper> activityHelperProvider;

  /**
   * Supplies the SendingCourier that the module receives as its second argument.
   */
  private final Provider<SendingCourier> courierProvider;

  public MviCallbackProvider(AndroidMviModule<I, S, V, VM> module,
      Provider<DialogHelper> activityHelperProvider, Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.courierProvider = courierProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviCallbackProvider<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<DialogHelper> activityHelperProvider,
      Provider<SendingCourier> courierProvider) {
    return new MviCallbackProvider<I, S, V, VM>(module, activityHelperProvider, courierProvider);
  }

  /**
   * The function is only created here, never invoked; running it is left to whoever receives it
   * from the graph.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Function0<Unit> provide(
      AndroidMviModule<I, S, V, VM> instance, DialogHelper activityHelper, SendingCourier courier) {
    return Preconditions.checkNotNullFromProvides(instance.provideShowUnhandledExceptionAlertDialogFunction(activityHelper, courier));
  }

  @Override
  public Function0<Unit> get() {
    return provide(module, activityHelperProvider.get(), courierProvider.get());
  }
}
