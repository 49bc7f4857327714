package com.evtetec.library.torsarex.injection;

import app.event.EventBusSource;
import com.evtetec.library.torsarex.view.LibraryViewAction;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * p_2 here is the hs type, not the app.functions.p_2 used for the logger in
 * LibraryPresenterFactory.
 */
public final class LibraryMviStoreFactory implements d_2<p_2<LibraryViewAction>> {
  private final LibraryMviModule mviModule;

  private final b_2<EventBusSource> routerProvider;

  public LibraryMviStoreFactory(LibraryMviModule mviModule,
      b_2<EventBusSource> routerProvider) {
    this.mviModule = mviModule;
    this.routerProvider = routerProvider;
  }

  public static LibraryMviStoreFactory create(LibraryMviModule mviModule,
      b_2<EventBusSource> routerProvider) {
    return new LibraryMviStoreFactory(mviModule, routerProvider);
  }

  /**
   * The module turns the EventBusSource into a back-pressed relay of LibraryViewAction values.
   */
  public static p_2<LibraryViewAction> provideMviStore(LibraryMviModule mviModule,
      EventBusSource eventBusSource) {
    return f_2.e(mviModule.provideBackPressedRelayObservable(eventBusSource));
  }

  @Override
  public p_2<LibraryViewAction> get() {
    // The EventBusSource is requested from routerProvider on every get().
    return provideMviStore(mviModule, routerProvider.get());
  }
}
