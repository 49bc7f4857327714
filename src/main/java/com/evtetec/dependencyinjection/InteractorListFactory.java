/*
 * Turns the module's set of additional intent Observables into the list the MVI cycle consumes.
 * Each get() resolves the interactor set, the controller and a (String, Throwable) error logger,
 * then passes them with the module to provideInteractorList. That method delegates to the module's
 * provideSafeAdditionalSources and rejects a null list. The set provider is the output of the
 * interactor set factory in this package.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviController;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.ViewState;
import com.evtetec.mvi.view.AndroidMviView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class InteractorListFactory<I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>>
    implements Factory<List<Observable<I>>> {
  private final AndroidMviModule<I, S, V, VM> module;
  /**
   * This set comes from the module's provideAdditionalIntentSources by way of the interactor set
   * factory. It is resolved on each get().
   */
  private final Provider<Set<Observable<I>>> setProvider;
  private final Provider<MviController<I, S>> storeProvider;
  /**
   * The logger takes a String and a Throwable. It is handed on to provideSafeAdditionalSources
   * along with the set and the controller.
   */
  private final Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorProvider;


  public InteractorListFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<Set<Observable<I>>> setProvider,
      Provider<MviController<I, S>> storeProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorProvider) {
    this.module = module;
    this.setProvider = setProvider;
    this.storeProvider = storeProvider;
    this.errorProvider = errorProvider;
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> InteractorListFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<Set<Observable<I>>> setProvider,
      Provider<MviController<I, S>> storeProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorProvider) {
    return new InteractorListFactory<>(module, setProvider, storeProvider, errorProvider);
  }

  public static <I extends MviIntent, S extends ViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, S>> List<Observable<I>> provideInteractorList(
     AndroidMviModule<I, S, V, VM> instance,
      Set<Observable<I>> interactors,
      MviController<I, S> store,
      kotlin.jvm.functions.Function2<String, Throwable, Unit> errorLogger) {
    // All the list-building work lives in the module's provideSafeAdditionalSources. This method
    // only adds the null check, which throws NullPointerException on a null list.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSafeAdditionalSources(interactors, store, errorLogger));
  }

  @Override
  public List<Observable<I>> get() {
    // The three providers are resolved in order: set, controller, logger. The set provider itself
    // calls back into the module, so the module is consulted twice per get().
    return provideInteractorList(module,
        setProvider.get(),
        storeProvider.get(),
        errorProvider.get());
  }
}
