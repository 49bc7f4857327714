package com.evtetec.filterMenu.injection;

import app.event.EventBusSource;
import app.event.Start;

/**
 * Returns the Start relay built by the module's provideDialogCancelledRelay; interactorProvider
 * holds the EventBusSource, not an interactor.
 */
public final class FilterMenuSectionsFactory implements dagger.internal.Factory<io.reactivex.Observable<Start>> {
  private final FilterMenuMviModule module;

  private final javax.inject.Provider<EventBusSource> interactorProvider;

  public FilterMenuSectionsFactory(FilterMenuMviModule module,
      javax.inject.Provider<EventBusSource> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public io.reactivex.Observable<Start> get() {
    // Each call reads the event source again before asking the module for the relay.
    return provideSections(module, interactorProvider.get());
  }

  public static FilterMenuSectionsFactory create(FilterMenuMviModule module,
      javax.inject.Provider<EventBusSource> interactorProvider) {
    return new FilterMenuSectionsFactory(module, interactorProvider);
  }

  public static io.reactivex.Observable<Start> provideSections(FilterMenuMviModule instance,
      EventBusSource interactor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDialogCancelledRelay(interactor));
  }
}
