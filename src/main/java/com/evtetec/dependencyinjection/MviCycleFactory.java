package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviController;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviCycleOptions;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import gs.d_2;
import gs.f_2;
import app.fragment.viewmodel.a_2;
import ws.b_2;

/**
 * Factory for the screen's MviCycle. The module's provideCycle builds it, and the five providers
 * supply its inputs.
 */
public final class MviCycleFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements d_2<MviCycle<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;
  private final b_2<MviController<I, S>> storeProvider;
  private final b_2<MviViewModel<I, S>> stateRelayProvider;
  private final b_2<MviCycleOptions> lifecycleProvider;
  private final b_2<MviRenderer> sinkProvider;
  private final b_2<a_2> loggerProvider;

  public MviCycleFactory(
      AndroidMviModule<I, S, V, VM> module,
      b_2<MviController<I, S>> storeProvider,
      b_2<MviViewModel<I, S>> stateRelayProvider,
      b_2<MviCycleOptions> lifecycleProvider,
      b_2<MviRenderer> sinkProvider,
      b_2<a_2> loggerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.stateRelayProvider = stateRelayProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.sinkProvider = sinkProvider;
    this.loggerProvider = loggerProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviCycleFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      b_2<MviController<I, S>> storeProvider,
      b_2<MviViewModel<I, S>> stateRelayProvider,
      b_2<MviCycleOptions> lifecycleProvider,
      b_2<MviRenderer> sinkProvider,
      b_2<a_2> loggerProvider) {
    return new MviCycleFactory<>(
        module, storeProvider, stateRelayProvider, lifecycleProvider, sinkProvider, loggerProvider);
  }

  /**
   * Static form of get() for callers that already hold the resolved dependencies. The module's
   * result passes through f_2.e before it is returned.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviCycle<I, S> provideMviCycle(
      AndroidMviModule<I, S, V, VM> instance,
      MviController<I, S> store,
      MviViewModel<I, S> stateRelay,
      MviCycleOptions lifecycle,
      MviRenderer sink,
      a_2 logger) {
    return f_2.e(instance.provideCycle(store, stateRelay, lifecycle, sink, logger));
  }

  /**
   * Nothing is cached here. Each call fetches every provider again, left to right (store, state
   * relay, options, renderer, logger), and asks the module for a cycle.
   */
  @Override
  public MviCycle<I, S> get() {
    return provideMviCycle(
        module,
        storeProvider.get(),
        stateRelayProvider.get(),
        lifecycleProvider.get(),
        sinkProvider.get(),
        loggerProvider.get());
  }
}
