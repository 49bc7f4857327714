package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviController;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;
import xs.m_2;

import java.util.List;
import java.util.Set;

/**
 * Turns the set of extra intent sources into the list the cycle consumes, via
 * provideSafeAdditionalSources. That call also receives the controller and an error logger that
 * takes a String and a Throwable.
 */
public final class InteractorListFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements d_2<List<p_2<I>>> {
  private final AndroidMviModule<I, S, V, VM> module;
  private final b_2<Set<p_2<I>>> setProvider;
  private final b_2<MviController<I, S>> storeProvider;
  private final b_2<gt.p_2<String, Throwable, m_2>> errorProvider;


  public InteractorListFactory(
      AndroidMviModule<I, S, V, VM> module,
      b_2<Set<p_2<I>>> setProvider,
      b_2<MviController<I, S>> storeProvider,
      b_2<gt.p_2<String, Throwable, m_2>> errorProvider) {
    this.module = module;
    this.setProvider = setProvider;
    this.storeProvider = storeProvider;
    this.errorProvider = errorProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> InteractorListFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      b_2<Set<p_2<I>>> setProvider,
      b_2<MviController<I, S>> storeProvider,
      b_2<gt.p_2<String, Throwable, m_2>> errorProvider) {
    return new InteractorListFactory<>(module, setProvider, storeProvider, errorProvider);
  }

  /**
   * Static wiring for inputs that are already resolved. A Set carries no order of its own, so any
   * order in the returned list comes from the module.
   */
  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> List<p_2<I>> provideInteractorList(
     AndroidMviModule<I, S, V, VM> instance,
      Set<p_2<I>> interactors,
      MviController<I, S> store,
      gt.p_2<String, Throwable, m_2> errorLogger) {
    return f_2.e(
        instance.provideSafeAdditionalSources(interactors, store, errorLogger));
  }

  /**
   * Fetches the set, the controller and the logger in that order on each call. The set is rebuilt
   * whenever its provider builds a new one.
   */
  @Override
  public List<p_2<I>> get() {
    return provideInteractorList(module,
        setProvider.get(),
        storeProvider.get(),
        errorProvider.get());
  }
}
