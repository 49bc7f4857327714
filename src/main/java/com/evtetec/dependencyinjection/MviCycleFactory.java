/*
 * Assembles the MviCycle for a screen from the module and five dependencies. Those are the
 * controller, an MviViewModel state relay, MviCycleOptions, an MviRenderer and a
 * BreadcrumbListener. get() resolves all five from their providers and passes them to
 * provideMviCycle, which calls the module's provideCycle and rejects null. The providers are fed
 * by the other factories and bindings in the same graph. Nothing is created until get() is called.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fragment.viewmodel.BreadcrumbListener;
import javax.inject.Provider;

public final class MviCycleFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements Factory<MviCycle<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;
  /**
   * The same controller type is also consumed by the view-side error factory and by the interactor
   * list factory.
   */
  private final Provider<MviController<I, S>> storeProvider;
  private final Provider<MviViewModel<I, S>> stateRelayProvider;
  /**
   * Supplies the MviCycleOptions passed to provideCycle as its lifecycle argument.
   */
  private final Provider<MviCycleOptions> lifecycleProvider;
  /**
   * Supplies the MviRenderer passed to provideCycle as its sink argument.
   */
  private final Provider<MviRenderer> sinkProvider;
  /**
   * Supplies the BreadcrumbListener passed to provideCycle as its logger argument.
   */
  private final Provider<BreadcrumbListener> loggerProvider;

  public MviCycleFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviController<I, S>> storeProvider,
      Provider<MviViewModel<I, S>> stateRelayProvider,
      Provider<MviCycleOptions> lifecycleProvider,
      Provider<MviRenderer> sinkProvider,
      Provider<BreadcrumbListener> loggerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.stateRelayProvider = stateRelayProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.sinkProvider = sinkProvider;
    this.loggerProvider = loggerProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviCycleFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviController<I, S>> storeProvider,
      Provider<MviViewModel<I, S>> stateRelayProvider,
      Provider<MviCycleOptions> lifecycleProvider,
      Provider<MviRenderer> sinkProvider,
      Provider<BreadcrumbListener> loggerProvider) {
    return new MviCycleFactory<>(
        module, storeProvider, stateRelayProvider, lifecycleProvider, sinkProvider, loggerProvider);
  }

  /**
   * Static form of get() for callers that already hold the resolved dependencies. The module's
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviCycle<I, S> provideMviCycle(
      AndroidMviModule<I, S, V, VM> instance,
      MviController<I, S> store,
      MviViewModel<I, S> stateRelay,
      MviCycleOptions lifecycle,
      MviRenderer sink,
      BreadcrumbListener logger) {
    // The argument order must match provideCycle: store, stateRelay, lifecycle, sink, logger. A
    // null cycle throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCycle(store, stateRelay, lifecycle, sink, logger));
  }

  @Override
  public MviCycle<I, S> get() {
    // Each provider is called exactly once per get(), left to right. A failure in any of them
    // stops the call before the module builds the cycle.
    return provideMviCycle(
        module,
        storeProvider.get(),
        stateRelayProvider.get(),
        lifecycleProvider.get(),
        sinkProvider.get(),
        loggerProvider.get());
  }
}
