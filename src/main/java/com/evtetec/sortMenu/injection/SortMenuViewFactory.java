/*
 * Dagger factory for SortMenuView. Its get() resolves its four providers and hands their values,
 * in declaration order, to SortMenuViewModule.provideSortMenuView, rejecting a null view. No view
 * is kept, and the module is asked again on every call.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.sortMenu.data.SortAction;
import com.evtetec.sortMenu.view.SortMenuView;

import app.event.Start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles the SortMenuView from the dialog-cancelled relay, the Pinwheel adapter, the
 * androidx.savedstate.SavedStateRegistry value and the error handler.
 */
public final class SortMenuViewFactory implements Factory<SortMenuView> {
  private final SortMenuViewModule module;

  /**
   * Supplies the Observable of Start, which provideSortMenuView receives first under the name
   * pagingProvider.
   */
  private final Provider<io.reactivex.Observable<Start>> pagingProvider;

  /**
   * Supplies the PinwheelAdapterV2 over SortOptionSelectionState and SortAction, passed as the
   * second argument.
   */
  private final Provider<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> adapterProvider;

  /**
   * Supplies the androidx SavedStateRegistry handed to the view module as the third argument.
   */
  private final Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;

  /**
   * Supplies a callback that takes a String and a Throwable and returns kotlin.Unit; it is passed
   * last.
   */
  private final Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  public SortMenuViewFactory(SortMenuViewModule module,
      Provider<io.reactivex.Observable<Start>> pagingProvider,
      Provider<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> adapterProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
    this.module = module;
    this.pagingProvider = pagingProvider;
    this.adapterProvider = adapterProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SortMenuView get() {
    // Providers are resolved left to right, so a provider that throws stops the later ones from
    // being called and no view is made.
    return provideSortMenuView(module, pagingProvider.get(), adapterProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }

  public static SortMenuViewFactory create(SortMenuViewModule module,
      Provider<io.reactivex.Observable<Start>> pagingProvider,
      Provider<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> adapterProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
    return new SortMenuViewFactory(module, pagingProvider, adapterProvider, savedStateProvider, errorHandlerProvider);
  }

  public static SortMenuView provideSortMenuView(SortMenuViewModule module,
      io.reactivex.Observable<Start> pagingProvider,
      PinwheelAdapterV2<SortOptionSelectionState, SortAction> adapterProvider,
      androidx.savedstate.SavedStateRegistry savedStateProvider,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandlerProvider) {
    // Each parameter name ends in Provider, yet each holds a resolved value, not a Provider.
    return Preconditions.checkNotNullFromProvides(module.provideSortMenuView(pagingProvider, adapterProvider, savedStateProvider, errorHandlerProvider));
  }
}
