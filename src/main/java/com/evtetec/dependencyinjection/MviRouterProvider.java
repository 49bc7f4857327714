/*
 * Binds the router of an AndroidMviModule as an injectable Factory whose only input is the module
 * itself. Obtaining it therefore needs none of the view, view model or courier.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import app.event.EventBusSource;
import dagger.internal.Preconditions;

/**
 * Provides EventBusSource through the module's provideRouter method.
 */
public final class MviRouterProvider<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements Factory<EventBusSource> {
  /**
   * The type parameters I, S, V and VM appear only so this field matches the module's generic
   * signature; the router type does not depend on them.
   */
  private final AndroidMviModule<I, S, V, VM> module;

  public MviRouterProvider(AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviRouterProvider<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new MviRouterProvider<I, S, V, VM>(module);
  }

  /**
   * provideRouter takes no arguments, so the result depends on the module alone. A null return
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> EventBusSource provide(
      AndroidMviModule<I, S, V, VM> instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }

  @Override
  public EventBusSource get() {
    return provide(module);
  }
}
