package com.evtetec.sortMenu.injection;

import android.os.Bundle;

import com.evtetec.model.core.SortOptionSelectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class SortMenuSavedItemsFactory implements Factory<List<SortOptionSelectionState>> {
  private final SortMenuMviModule module;

  private final Provider<Bundle> bundleProvider;

  public SortMenuSavedItemsFactory(SortMenuMviModule module,
      Provider<Bundle> bundleProvider) {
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
      Provider<Bundle> bundleProvider) {
    return new SortMenuSavedItemsFactory(module, bundleProvider);
  }

  /**
   * Reads the sort options out of the Bundle. What a missing or empty bundle yields is decided by
   * readSortOptions, and the result then passes Preconditions.checkNotNullFromProvides.
   */
  public static List<SortOptionSelectionState> provideSavedItems(SortMenuMviModule module,
      Bundle bundleProvider) {
    return Preconditions.checkNotNullFromProvides(module.readSortOptions(bundleProvider));
  }
}
