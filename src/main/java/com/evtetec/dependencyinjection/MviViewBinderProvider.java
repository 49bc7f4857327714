/*
 * Turns the concrete view V into an MviController<I, S> through AndroidMviModule.provideView,
 * resolving V from its Provider each time get() runs.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviController;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MviViewBinderProvider<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements Factory<MviController<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  private final Provider<V> viewProvider;

  public MviViewBinderProvider(AndroidMviModule<I, S, V, VM> module, Provider<V> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviViewBinderProvider<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<V> viewProvider) {
    return new MviViewBinderProvider<I, S, V, VM>(module, viewProvider);
  }

  /**
   * Static, so a caller that already holds a view can get its controller directly. A null
   * controller makes checkNotNullFromProvides throw NullPointerException.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviController<I, S> provide(
      AndroidMviModule<I, S, V, VM> instance, V view) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(view));
  }

  @Override
  public MviController<I, S> get() {
    return provide(module, viewProvider.get());
  }
}
