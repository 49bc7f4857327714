/*
 * Dagger factory that supplies the DiffUtil.ItemCallback for PinwheelDataItemV2 entries of sort
 * options and sort actions, taken from SortMenuMviModule.provideDiffCallback with a null result
 * rejected.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.sortMenu.data.SortAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuItemsFactory
    implements Factory<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> {
  /**
   * This is the sole input; the callback needs nothing but this module.
   */
  private final SortMenuMviModule module;

  public SortMenuItemsFactory(SortMenuMviModule module) {
    this.module = module;
  }

  /**
   * Returns the same generic type that SortMenuAdapterFactory takes from its diffCallbackProvider;
   * Dagger matches bindings by exact type, wildcards included.
   */
  @Override
  public androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>> get() {
    return provideItems(module);
  }

  public static SortMenuItemsFactory create(SortMenuMviModule module) {
    return new SortMenuItemsFactory(module);
  }

  public static androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>> provideItems(
      SortMenuMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDiffCallback());
  }
}
