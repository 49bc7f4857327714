/*
 * Dagger factory that produces the MviRenderer by passing the SortMenuEvent callback from its
 * provider to SortMenuMviModule.provideEventListener.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.sortMenu.data.SortMenuEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortMenuPresenterFactory implements Factory<MviRenderer> {
  private final SortMenuMviModule module;

  /**
   * Supplies a function from SortMenuEvent to kotlin.Unit, fetched once per get() and handed over
   * unchanged.
   */
  private final Provider<kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit>> actionsProvider;

  public SortMenuPresenterFactory(SortMenuMviModule module,
      Provider<kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit>> actionsProvider) {
    this.module = module;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public MviRenderer get() {
    // No renderer is kept; each call fetches the callback and asks the module again, so whether
    // calls share one instance depends on the module and the provider.
    return providePresenter(module, actionsProvider.get());
  }

  /**
   * Same as the constructor: the provider is stored but not resolved until get() runs.
   */
  public static SortMenuPresenterFactory create(SortMenuMviModule module,
      Provider<kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit>> actionsProvider) {
    return new SortMenuPresenterFactory(module, actionsProvider);
  }

  /**
   * Wraps the SortMenuEvent-to-kotlin.Unit function from SortMenuActionsFactory through the module's
   * provideEventListener. The result is bound as the MviRenderer.
   */
  public static MviRenderer providePresenter(SortMenuMviModule module,
      kotlin.jvm.functions.Function1<SortMenuEvent, kotlin.Unit> actionsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideEventListener(actionsProvider));
  }
}
