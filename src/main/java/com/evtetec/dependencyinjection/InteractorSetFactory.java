/*
 * Supplies the module's set of additional intent Observables. The interactor list factory consumes
 * this set as its input. get() delegates to provideInteractors, which calls
 * provideAdditionalIntentSources on the held module and rejects null. There are no other
 * dependencies, so each call goes straight to the module.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import java.util.Set;

public final class InteractorSetFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements Factory<Set<Observable<I>>> {
  private final AndroidMviModule<I, S, V, VM> module;

  public InteractorSetFactory(AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> InteractorSetFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new InteractorSetFactory<>(module);
  }

  /**
   * Returns what provideAdditionalIntentSources gives, passed through Preconditions.checkNotNullFromProvides.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Set<Observable<I>> provideInteractors(
      AndroidMviModule<I, S, V, VM> instance) {
    // checkNotNullFromProvides throws NullPointerException on a null set. An empty set passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionalIntentSources());
  }

  @Override
  public Set<Observable<I>> get() {
    // Nothing is cached here. Each get() asks the module again, so whether the same set is
    // returned each time depends on the module.
    return provideInteractors(module);
  }
}
