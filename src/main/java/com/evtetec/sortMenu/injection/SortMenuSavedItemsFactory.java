package com.evtetec.sortMenu.injection;

import android.os.Bundle;

import com.evtetec.model.core.SortOptionSelectionState;

import gs.d_2;
import gs.f_2;
import ws.b_2;

import java.util.List;

public final class SortMenuSavedItemsFactory implements d_2<List<SortOptionSelectionState>> {
  private final SortMenuMviModule module;

  private final b_2<Bundle> bundleProvider;

  public SortMenuSavedItemsFactory(SortMenuMviModule module,
      b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public List<SortOptionSelectionState> get() {
    // bundleProvider is read on every get(), so the options reflect the Bundle current at that
    // call.
    return provideSavedItems(module, bundleProvider.get());
  }

  public static SortMenuSavedItemsFactory create(SortMenuMviModule module,
      b_2<Bundle> bundleProvider) {
    return new SortMenuSavedItemsFactory(module, bundleProvider);
  }

  /**
   * Reads the sort options out of the Bundle. What a missing or empty bundle yields is decided by
   * readSortOptions, and the result then passes f_2.e.
   */
  public static List<SortOptionSelectionState> provideSavedItems(SortMenuMviModule module,
      Bundle bundleProvider) {
    return f_2.e(module.readSortOptions(bundleProvider));
  }
}
