package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.sortMenu.data.SortAction;
import com.evtetec.sortMenu.view.SortMenuView;

import app.event.Start;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Assembles the SortMenuView from the dialog-cancelled relay, the Pinwheel adapter, the
 * androidx.savedstate.a_2 value and the error handler.
 */
public final class SortMenuViewFactory implements d_2<SortMenuView> {
  private final SortMenuViewModule module;

  private final b_2<hs.p_2<Start>> pagingProvider;

  private final b_2<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> adapterProvider;

  private final b_2<androidx.savedstate.a_2> savedStateProvider;

  private final b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  public SortMenuViewFactory(SortMenuViewModule module,
      b_2<hs.p_2<Start>> pagingProvider,
      b_2<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> adapterProvider,
      b_2<androidx.savedstate.a_2> savedStateProvider,
      b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
    this.module = module;
    this.pagingProvider = pagingProvider;
    this.adapterProvider = adapterProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SortMenuView get() {
    // All four providers are read on every get(), so the view gets a different relay or adapter
    // only when a provider hands one out.
    return provideSortMenuView(module, pagingProvider.get(), adapterProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }

  public static SortMenuViewFactory create(SortMenuViewModule module,
      b_2<hs.p_2<Start>> pagingProvider,
      b_2<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> adapterProvider,
      b_2<androidx.savedstate.a_2> savedStateProvider,
      b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
    return new SortMenuViewFactory(module, pagingProvider, adapterProvider, savedStateProvider, errorHandlerProvider);
  }

  /**
   * The argument order matches the module's provideSortMenuView. The error handler type is the
   * same one passed to SortMenuViewModelFactory.
   */
  public static SortMenuView provideSortMenuView(SortMenuViewModule module,
      hs.p_2<Start> pagingProvider,
      PinwheelAdapterV2<SortOptionSelectionState, SortAction> adapterProvider,
      androidx.savedstate.a_2 savedStateProvider,
      gt.p_2<String, Throwable, xs.m_2> errorHandlerProvider) {
    return f_2.e(module.provideSortMenuView(pagingProvider, adapterProvider, savedStateProvider, errorHandlerProvider));
  }
}
