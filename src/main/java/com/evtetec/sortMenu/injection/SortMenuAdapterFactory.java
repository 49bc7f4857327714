package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.sortMenu.data.SortAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the Pinwheel adapter from the diff callback type made by SortMenuItemsFactory. The field
 * itemsProvider supplies that callback, not the list items.
 */
public final class SortMenuAdapterFactory implements Factory<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> {
  private final SortMenuMviModule module;

  private final Provider<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> itemsProvider;

  public SortMenuAdapterFactory(SortMenuMviModule module,
      Provider<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public PinwheelAdapterV2<SortOptionSelectionState, SortAction> get() {
    // The callback is fetched again on every get(), so each adapter is built with what the
    // provider returns at that moment.
    return provideAdapter(module, itemsProvider.get());
  }

  public static SortMenuAdapterFactory create(SortMenuMviModule module,
      Provider<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> itemsProvider) {
    return new SortMenuAdapterFactory(module, itemsProvider);
  }

  public static PinwheelAdapterV2<SortOptionSelectionState, SortAction> provideAdapter(
      SortMenuMviModule module,
      androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>> itemsProvider) {
    return Preconditions.checkNotNullFromProvides(module.providePinwheelAdapter(itemsProvider));
  }
}
