/*
 * Produces an MviViewBinder<I, S> by passing an AndroidMviCycle, a view of type V and a
 * LifecycleEventRelay to AndroidMviModule.provideCycleView. Each get() resolves the cycle, the
 * view and the relay in that order, then hands off to the static provideMviPresenter. The static
 * method can be called directly once those values exist. VM only has to match the module's type
 * and is never used as a value.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;

public final class MviPresenterFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements dagger.internal.Factory<MviViewBinder<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Supplies the cycle that this binder is built around. The cycle can come from
   * AndroidMviCycleFactory, whose output type matches this provider.
   */
  private final javax.inject.Provider<AndroidMviCycle<I, S>> cycleProvider;

  private final javax.inject.Provider<V> viewProvider;

  /**
   * Supplies the LifecycleEventRelay that provideCycleView receives as its last argument.
   */
  private final javax.inject.Provider<LifecycleEventRelay> lifecycleRelayProvider;

  public MviPresenterFactory(AndroidMviModule<I, S, V, VM> module,
      javax.inject.Provider<AndroidMviCycle<I, S>> cycleProvider, javax.inject.Provider<V> viewProvider,
      javax.inject.Provider<LifecycleEventRelay> lifecycleRelayProvider) {
    this.module = module;
    this.cycleProvider = cycleProvider;
    this.viewProvider = viewProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
  }

  @Override
  public MviViewBinder<I, S> get() {
    // Every call resolves all three providers, so each get() asks the module again instead of
    // reusing an earlier binder.
    return provideMviPresenter(module, cycleProvider.get(), viewProvider.get(), lifecycleRelayProvider.get());
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviPresenterFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, javax.inject.Provider<AndroidMviCycle<I, S>> cycleProvider,
      javax.inject.Provider<V> viewProvider, javax.inject.Provider<LifecycleEventRelay> lifecycleRelayProvider) {
    return new MviPresenterFactory<I, S, V, VM>(module, cycleProvider, viewProvider, lifecycleRelayProvider);
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviViewBinder<I, S> provideMviPresenter(
      AndroidMviModule<I, S, V, VM> module, AndroidMviCycle<I, S> cycle, V view,
      LifecycleEventRelay relay) {
    // The module method is provideCycleView, and its result is returned as an MviViewBinder. A
    // null result raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCycleView(cycle, view, relay));
  }
}
