package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import gs.d_2;
import gs.f_2;
import hs.p_2;

import java.util.Set;

/**
 * Supplies the module's extra intent sources as a set. Only the module is held, so get() asks it
 * again each time. InteractorListFactory takes this set as input.
 */
public final class InteractorSetFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements d_2<Set<p_2<I>>> {
  private final AndroidMviModule<I, S, V, VM> module;

  public InteractorSetFactory(AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> InteractorSetFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new InteractorSetFactory<>(module);
  }

  /**
   * Returns what provideAdditionalIntentSources gives, passed through f_2.e.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> Set<p_2<I>> provideInteractors(
      AndroidMviModule<I, S, V, VM> instance) {
    return f_2.e(instance.provideAdditionalIntentSources());
  }

  @Override
  public Set<p_2<I>> get() {
    return provideInteractors(module);
  }
}
