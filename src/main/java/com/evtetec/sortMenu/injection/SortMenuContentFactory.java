package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.sortMenu.view.SortMenuIntent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

import java.util.List;

public final class SortMenuContentFactory implements d_2<SortMenuIntent> {
  private final SortMenuMviModule module;

  private final b_2<List<SortOptionSelectionState>> itemsProvider;

  public SortMenuContentFactory(SortMenuMviModule module,
      b_2<List<SortOptionSelectionState>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public SortMenuIntent get() {
    return provideContent(module, itemsProvider.get());
  }

  public static SortMenuContentFactory create(SortMenuMviModule module,
      b_2<List<SortOptionSelectionState>> itemsProvider) {
    return new SortMenuContentFactory(module, itemsProvider);
  }

  /**
   * The list parameter is named itemsProvider, but it holds the already resolved sort options.
   * They become the view arguments bound as SortMenuIntent.
   */
  public static SortMenuIntent provideContent(SortMenuMviModule module,
      List<SortOptionSelectionState> itemsProvider) {
    return f_2.e(module.provideViewArgs(itemsProvider));
  }
}
