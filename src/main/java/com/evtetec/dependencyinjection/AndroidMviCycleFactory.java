/*
 * Assembles an AndroidMviCycle<I, S> by passing four resolved inputs to
 * AndroidMviModule.provideAndroidMviCycle. The inputs are a base MviCycle, a primary error
 * handler, a fallback error handler and a list of intent Observables. The type parameters V and VM
 * appear only so that the factory's type matches the module's type, and no value of those types
 * passes through here. get() resolves every provider on each call in argument order, and the
 * static provideAndroidMviCycle can be called directly once the values are at hand.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;

import java.util.List;

public final class AndroidMviCycleFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements dagger.internal.Factory<AndroidMviCycle<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  private final javax.inject.Provider<MviCycle<I, S>> mviCycleProvider;

  /**
   * Both handler providers share the type Provider<Function1<Throwable, Unit>>, so swapping
   * errorHandlerProvider and fallbackErrorHandlerProvider still compiles. Keep the primary handler
   * before the fallback in the constructor, in create and in provideAndroidMviCycle.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorHandlerProvider;

  private final javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> fallbackErrorHandlerProvider;

  /**
   * Supplies the list of Observable<I> streams, named presenters, that the module receives as its
   * last argument. An empty list is passed through unchanged, because no check is made here.
   */
  private final javax.inject.Provider<List<io.reactivex.Observable<I>>> presentersProvider;

  public AndroidMviCycleFactory(AndroidMviModule<I, S, V, VM> module,
      javax.inject.Provider<MviCycle<I, S>> mviCycleProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> fallbackErrorHandlerProvider,
      javax.inject.Provider<List<io.reactivex.Observable<I>>> presentersProvider) {
    this.module = module;
    this.mviCycleProvider = mviCycleProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.fallbackErrorHandlerProvider = fallbackErrorHandlerProvider;
    this.presentersProvider = presentersProvider;
  }

  @Override
  public AndroidMviCycle<I, S> get() {
    // Arguments are evaluated left to right: cycle, error handler, fallback handler, presenters.
    return provideAndroidMviCycle(module, mviCycleProvider.get(), errorHandlerProvider.get(), fallbackErrorHandlerProvider.get(), presentersProvider.get());
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> AndroidMviCycleFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, javax.inject.Provider<MviCycle<I, S>> mviCycleProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> fallbackErrorHandlerProvider,
      javax.inject.Provider<List<io.reactivex.Observable<I>>> presentersProvider) {
    return new AndroidMviCycleFactory<I, S, V, VM>(module, mviCycleProvider, errorHandlerProvider, fallbackErrorHandlerProvider, presentersProvider);
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> AndroidMviCycle<I, S> provideAndroidMviCycle(
      AndroidMviModule<I, S, V, VM> module, MviCycle<I, S> cycle,
      kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> errorHandler,
      kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> fallbackErrorHandler, List<io.reactivex.Observable<I>> presenters) {
    // A null cycle from the module raises a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAndroidMviCycle(cycle, errorHandler, fallbackErrorHandler, presenters));
  }
}
