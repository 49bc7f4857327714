/*
 * Supplies the LifecycleEventRelay from the module. get() delegates to provideLifecycleEventRelay,
 * which calls the module method of the same name and rejects null. The module is the only
 * dependency, held from construction and reused on every call.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleEventRelayFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements Factory<LifecycleEventRelay> {
  private final AndroidMviModule<I, S, V, VM> module;

  public LifecycleEventRelayFactory(AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> LifecycleEventRelayFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new LifecycleEventRelayFactory<>(module);
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> LifecycleEventRelay provideLifecycleEventRelay(
      AndroidMviModule<I, S, V, VM> instance) {
    // A null relay from the module makes checkNotNullFromProvides throw NullPointerException, so
    // dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleEventRelay());
  }

  @Override
  public LifecycleEventRelay get() {
    // Each call reaches the module again; any sharing of one relay instance has to come from the
    // module or from scoping outside this class.
    return provideLifecycleEventRelay(module);
  }
}
