/*
 * Dagger factory that builds the SortMenuIntent from a list of SortOptionSelectionState, passing
 * the list to SortMenuMviModule.provideViewArgs and rejecting a null intent.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.sortMenu.view.SortMenuIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class SortMenuContentFactory implements Factory<SortMenuIntent> {
  private final SortMenuMviModule module;

  /**
   * Its value reaches provideContent under the same name itemsProvider, where it is a plain List
   * rather than a Provider.
   */
  private final Provider<List<SortOptionSelectionState>> itemsProvider;

  public SortMenuContentFactory(SortMenuMviModule module,
      Provider<List<SortOptionSelectionState>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public SortMenuIntent get() {
    // Each call fetches the list again and asks the module again; no intent is kept here.
    return provideContent(module, itemsProvider.get());
  }

  public static SortMenuContentFactory create(SortMenuMviModule module,
      Provider<List<SortOptionSelectionState>> itemsProvider) {
    return new SortMenuContentFactory(module, itemsProvider);
  }

  public static SortMenuIntent provideContent(SortMenuMviModule module,
      List<SortOptionSelectionState> itemsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideViewArgs(itemsProvider));
  }
}
