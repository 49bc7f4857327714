/*
 * Adapts the concrete view model VM to the MviViewModel<I, S> type through
 * AndroidMviModule.provideViewModel, so consumers can depend on MviViewModel<I, S> without naming
 * VM.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MviModelStoreProvider<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> implements Factory<MviViewModel<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Supplies the concrete VM, bounded by AndroidMviViewModel<? super I, ?, S>; provideViewModel
   * receives it as its only argument.
   */
  private final Provider<VM> modelProvider;

  public MviModelStoreProvider(AndroidMviModule<I, S, V, VM> module, Provider<VM> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviModelStoreProvider<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<VM> modelProvider) {
    return new MviModelStoreProvider<I, S, V, VM>(module, modelProvider);
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> MviViewModel<I, S> provide(
      AndroidMviModule<I, S, V, VM> instance, VM model) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(model));
  }

  /**
   * VM is resolved again on every call, so whether one view model is reused across calls depends
   * on how VM's Provider is scoped, not on this class.
   */
  @Override
  public MviViewModel<I, S> get() {
    return provide(module, modelProvider.get());
  }
}
